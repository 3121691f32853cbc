/*
 * Describes one requested output by targets, format, size, crop rectangle of the input, rotation
 * in degrees and mirroring, all as public mutable fields.
 */
package processing;

import android.graphics.Rect;
import android.util.Size;

/** One output a processing request asks for: crop of the input, size, rotation and mirroring. */
public class OutputSpec {
    public int targets;
    public int format;
    public Size size;
    public Rect cropRect;
    public int rotationDegrees;
    public boolean mirroring;

    public OutputSpec(int targets, int format, Size size, Rect cropRect, int rotationDegrees, boolean mirroring) {
        this.targets = targets;
        this.format = format;
        this.size = size;
        this.cropRect = cropRect;
        this.rotationDegrees = rotationDegrees;
        this.mirroring = mirroring;
    }
}
