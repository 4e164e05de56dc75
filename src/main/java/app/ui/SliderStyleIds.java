/*
 * Holds one constant array of eleven consecutive attribute ids in a fixed order.
 */
package app.ui;

public abstract class SliderStyleIds {
    public static final int[] attrIds = {
            2130903680,
            2130903681,
            2130903682,
            2130903683,
            2130903684,
            2130903685,
            2130903686,
            2130903687,
            2130903688,
            2130903689,
            2130903690
    };
}
