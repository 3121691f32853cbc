/*
 * On hover, trims the popup's shown-menu list from nextMenu onward, then appends the hovered
 * item's submenu with this menu as its parent.
 */
package menu;

import app.media.MultiHandler;

import java.util.List;

/**
 * Runs once the pointer has rested on an item: the menu shown after this one closes, with the
 * submenus opened from it, and the item's submenu, if it has one, opens after this menu.
 */
public class HoverRunnable implements Runnable {
    public MultiHandler owner;
    public ShownMenu nextMenu;
    public MenuEntry item;
    public MenuModel menu;

    public HoverRunnable(MultiHandler owner, ShownMenu nextMenu, MenuEntry item, MenuModel menu) {
        this.owner = owner;
        this.nextMenu = nextMenu;
        this.item = item;
        this.menu = menu;
    }

    @Override
    public void run() {
        List showing = ((CascadingPopup) owner.target).showingMenus;
        int next = showing.indexOf(nextMenu);
        if (next >= 0) {
            // Clearing the sublist removes nextMenu and everything after it from the backing list;
            // when nextMenu is not shown, nothing is removed. Example: [A, B, C] with nextMenu B
            // leaves [A].
            showing.subList(next, showing.size()).clear();
        }
        if (item.subMenu != null) {
            // The submenu then reports this menu through getParentMenu.
            item.subMenu.parentMenu = menu;
            showing.add(new ShownMenu(item.subMenu));
        }
    }
}
