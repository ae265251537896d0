/*
 * Holds the main window's four views as untyped references fixed at construction, so callers cast
 * each one to its real view type before use.
 */
package bindings;

/**
 * The main window's view binding: drawer root, app bar binding, drawer and navigation view.
 */
public final class LayoutBinding {
    public final Object root;
    public final Object appBar;
    public final Object drawerLayout;
    public final Object navView;

    // kind tells the merged binding classes apart; this one is the main window's
    public LayoutBinding(Object root, Object appBar, Object drawerLayout, Object navView, int kind) {
        this.root = root;
        this.appBar = appBar;
        this.drawerLayout = drawerLayout;
        this.navView = navView;
    }
}
