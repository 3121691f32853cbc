// Stand-in for AppCompat's Toolbar: only its menu view and menu host helper fields that are read.
package androidx.appcompat.widget;

import androidx.core.view.MenuHostHelper;

public class Toolbar {
    /**
     * Eager here; AppCompat creates it lazily.
     */
    public ActionMenuView mMenuView = new ActionMenuView();
    public MenuHostHelper mMenuHostHelper = new MenuHostHelper();
}
