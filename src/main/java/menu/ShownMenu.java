/*
 * Wraps a menu placed in a popup's list of shown menus.
 */
package menu;

public class ShownMenu {
    public MenuModel menu;

    public ShownMenu(MenuModel menu) {
        this.menu = menu;
    }
}
