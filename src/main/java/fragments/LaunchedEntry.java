/*
 * Plain value pair; neither field is checked or copied.
 */
package fragments;

/** Which fragment started an activity for which request code. */
public class LaunchedEntry {
    public String who;
    public int requestCode;

    public LaunchedEntry(String who, int requestCode) {
        this.who = who;
        this.requestCode = requestCode;
    }
}
