/*
 * Collects capture-request options in a raw map keyed by request key; setting a key again replaces
 * its value.
 */
package requests;

import android.hardware.camera2.CaptureRequest;

import java.util.HashMap;

/** The options of a capture request being built, by request key. */
public class RequestOptions {
    public final HashMap options = new HashMap();

    public void setOption(CaptureRequest.Key key, Object value) {
        options.put(key, value);
    }
}
