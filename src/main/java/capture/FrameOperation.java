/*
 * Implementations return the processed output for one input, typed as Object.
 */
package capture;

import config.Options;

/** A step that turns one captured image into its output, under the session's options. */
public interface FrameOperation {
    Object processImage(Object input);

    Options getSession();
}
