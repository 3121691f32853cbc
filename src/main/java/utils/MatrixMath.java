/*
 * Geometry helpers for rectangles and sizes under rotation and mirroring.
 */
package utils;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.Size;

public final class MatrixMath {
    private static final RectF NORMALIZED = new RectF(-1, -1, 1, 1);

    public static RectF toRectF(Size size) {
        return new RectF(0, 0, size.getWidth(), size.getHeight());
    }

    // Maps src onto a centred square, mirrors and rotates it there, then maps it onto dst.
    public static Matrix rectToRect(int rotationDegrees, RectF src, RectF dst, boolean mirroring) {
        Matrix matrix = new Matrix();
        // FILL scales each axis on its own, so src's aspect ratio isn't kept inside the square;
        // the last step stretches to dst the same way.
        matrix.setRectToRect(src, NORMALIZED, Matrix.ScaleToFit.FILL);
        if (mirroring) {
            // Mirroring comes before rotation, so it flips the source's own x axis.
            matrix.postScale(-1, 1);
        }
        // The square's centre is the origin, so 90 degrees moves corner (1,1) to (-1,1).
        matrix.postRotate(rotationDegrees);
        Matrix toDst = new Matrix();
        toDst.setRectToRect(NORMALIZED, dst, Matrix.ScaleToFit.FILL);
        matrix.postConcat(toDst);
        return matrix;
    }

    public static Size rotateSize(int rotationDegrees, Size size) {
        // A turn of 90 or 270 degrees makes 640x480 into 480x640; 0 and 180 return the same Size
        // object.
        return rotationDegrees % 180 == 0 ? size : new Size(size.getHeight(), size.getWidth());
    }
}
