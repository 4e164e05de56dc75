/*
 * A static table of nine fixed int constants, kept in one shared array.
 */
package app.quiz;

public abstract class ImageIds {
    public static final int[] ids = {2130903828, 2130903829, 2130903830, 2130903831, 2130903832, 2130903833, 2130903834, 2130903835, 2130903836};
}
