/*
 * Holds a menu entry's label, icon resource id and whether it accepts clicks, all fixed once
 * built.
 */
package app.ui.home;

/**
 * One entry of the "more" menu. A disabled entry is dimmed and takes no clicks.
 */
public final class MenuItem {
    public final String name;
    public final int icon;
    public final boolean enabled;

    public MenuItem(String name, int icon, boolean enabled) {
        this.name = name;
        this.icon = icon;
        this.enabled = enabled;
    }
}
