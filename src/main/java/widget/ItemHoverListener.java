/*
 * Schedules the submenu opening for a hovered item and cancels a menu's pending callbacks.
 */
package widget;

import android.view.MenuItem;

import menu.MenuEntry;
import menu.MenuModel;

public interface ItemHoverListener {
    void scheduleNext(MenuModel menu, MenuEntry item);

    void cancelCallbacks(MenuModel menu, MenuItem item);
}
