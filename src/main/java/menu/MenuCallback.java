/*
 * The defaults let implementers ignore close and submenu events; onSubMenuSelected returns false
 * unless it is overridden.
 */
package menu;

/**
 * A menu presenter's callback. Both methods are defaults because MultiHandler, which only
 * forwards builder calls, implements this interface without them.
 */
public interface MenuCallback {
    default void onMenuClosed(MenuModel menu, boolean closeAll) {
    }

    default boolean onSubMenuSelected(MenuModel subMenu) {
        return false;
    }
}
