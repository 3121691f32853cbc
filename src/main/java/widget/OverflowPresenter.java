/*
 * Holds the popup used for overflow items, null until assigned.
 */
package widget;

import menu.PopupHelper;

public class OverflowPresenter {
    public PopupHelper overflowPopup;
}
