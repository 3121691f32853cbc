/*
 * Records one fragment's identity, its child registry, its flags and the latest activity result
 * handed to it.
 */
package fragments;

import android.content.Intent;

public class FragmentRecord implements FragmentNode {
    public String who;
    /**
     * Each fragment gets its own child registry when it is constructed.
     */
    public FragmentRegistry childManager = new FragmentRegistry();
    public boolean added;
    public boolean retainInstance;
    // The last activity result delivered to this fragment.
    public int requestCode;
    public int resultCode;
    public Intent resultData;

    public FragmentRecord(String who) {
        this.who = who;
    }

    /**
     * Overwrites the previous result, so only the latest delivery is kept; null data is stored as
     * it is.
     */
    @Override
    public void deliverActivityResult(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.resultData = data;
    }

    @Override
    public String toString() {
        return "Fragment{" + who + "}";
    }
}
