/*
 * Holds two constant arrays of attribute ids: two entries in compactAttrIds and seven in
 * styleAttrIds.
 */
package app.styles;

public abstract class AttrIds {
    public static final int[] compactAttrIds = {2130903724, 2130904145};

    public static final int[] styleAttrIds = {
        16842931,
        2130903737,
        2130903738,
        2130903739,
        2130903788,
        2130903798,
        2130903799
    };
}
