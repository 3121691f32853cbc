/*
 * Pairs a presenter's callback with its menu; both fields stay mutable, and the callback may be
 * null.
 */
package widget;

import menu.MenuCallback;
import menu.MenuModel;

/** A menu presenter's state: its callback and the menu it presents (in item). */
public class MenuState {
    public MenuCallback callback;
    public MenuModel item;

    public MenuState(MenuCallback callback, MenuModel item) {
        this.callback = callback;
        this.item = item;
    }
}
