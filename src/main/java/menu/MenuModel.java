/*
 * Base menu whose close-enabled flag starts true and which has no parent; SubMenuModel overrides
 * getParentMenu.
 */
package menu;

public class MenuModel {
    // Cleared when a submenu closes, so this menu does not close with it.
    public boolean closeEnabled = true;

    // A top-level menu has no parent.
    public MenuModel getParentMenu() {
        return null;
    }

    public void setCloseEnabled(boolean closeEnabled) {
        this.closeEnabled = closeEnabled;
    }
}
