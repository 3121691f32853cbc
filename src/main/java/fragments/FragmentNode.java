/*
 * Lets an activity result be handed to a fragment as a request code, a result code and an Intent.
 */
package fragments;

import android.content.Intent;

/** A fragment as seen by whoever hands it an activity result; FragmentRecord is the one kind there is. */
public interface FragmentNode {
    void deliverActivityResult(int requestCode, int resultCode, Intent data);
}
