/*
 * Pairs an activity's result code with the Intent it returned, which may be null.
 */
package app.media;

import android.content.Intent;

public class ActivityOutcome {
    public int resultCode;
    public Intent data;

    public ActivityOutcome(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }
}
