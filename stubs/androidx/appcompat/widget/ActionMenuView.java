// Stand-in for AppCompat's ActionMenuView: only the builder callback and presenter fields that are read.
package androidx.appcompat.widget;

import menu.MenuCallback;

import widget.OverflowPresenter;

public class ActionMenuView {
    public MenuCallback mMenuBuilderCallback;
    public OverflowPresenter mPresenter;
}
