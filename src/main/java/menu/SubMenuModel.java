/*
 * A menu that reports its stored parent; HoverRunnable may reset the parent when it opens the
 * menu.
 */
package menu;

public class SubMenuModel extends MenuModel {
    public MenuModel parentMenu;

    public SubMenuModel(MenuModel parentMenu) {
        this.parentMenu = parentMenu;
    }

    @Override
    public MenuModel getParentMenu() {
        return parentMenu;
    }
}
