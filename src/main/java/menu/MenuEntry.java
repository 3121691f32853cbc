/*
 * A menu item holding an optional submenu, which hovering opens.
 */
package menu;

/** A menu item; subMenu is null for a plain item. */
public class MenuEntry {
    public SubMenuModel subMenu;

    public MenuEntry(SubMenuModel subMenu) {
        this.subMenu = subMenu;
    }
}
