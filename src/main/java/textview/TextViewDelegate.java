/*
 * Holds the one TextView it acts for, fixed at construction.
 */
package textview;

import android.widget.TextView;

/** Works on behalf of one TextView. */
public class TextViewDelegate {
    public final TextView view;

    public TextViewDelegate(TextView view) {
        this.view = view;
    }
}
