/*
 * Holds two fixed public int arrays of attribute identifiers; nothing here computes or changes
 * them.
 */
package app.res.styleable;

public abstract class StyleableIds {

    public static final int[] themeAttrs = new int[]{2130969194, 2130969622};
    public static final int[] fontAttrs = new int[]{16842931, 2130969206, 2130969207, 2130969208, 2130969257, 2130969267, 2130969268};
}
