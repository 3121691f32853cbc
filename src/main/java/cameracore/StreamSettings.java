/*
 * Groups a stream's resolution, dynamic range, frame rate range and options, each stored as given.
 */
package cameracore;

import android.util.Range;
import android.util.Size;

import flutter.bridge.CameraBridge;

/** The settings a stream is configured with; options may be null. */
public class StreamSettings {
    public Size resolution;
    public camera.DynamicRangeSpec dynamicRange;
    public Range frameRateRange;
    public StreamOptions options;

    public StreamSettings(Size resolution, camera.DynamicRangeSpec dynamicRange, Range frameRateRange, StreamOptions options) {
        this.resolution = resolution;
        this.dynamicRange = dynamicRange;
        this.frameRateRange = frameRateRange;
        this.options = options;
    }

    /**
     * Each call creates a new CameraBridge from this settings object.
     */
    public CameraBridge toBuilder() {
        return new CameraBridge(this);
    }
}
