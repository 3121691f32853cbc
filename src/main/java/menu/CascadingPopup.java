/*
 * Holds the hover Handler and the list of shown menus, which HoverRunnable trims and extends.
 */
package menu;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

/** A popup that shows a menu and, to its side, the submenus opened from it (in showingMenus). */
public class CascadingPopup {
    public Handler hoverHandler;
    public List showingMenus = new ArrayList<>();

    public CascadingPopup(Handler hoverHandler) {
        this.hoverHandler = hoverHandler;
    }
}
