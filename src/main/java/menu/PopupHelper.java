/*
 * Tracks whether the popup is showing through a public flag.
 */
package menu;

public class PopupHelper {
    public boolean showing;

    public boolean isShowing() {
        return showing;
    }
}
