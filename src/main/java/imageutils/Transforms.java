package imageutils;

import android.graphics.RectF;

public final class Transforms {
    /** The whole image in normalized coordinates. */
    public static final RectF FULL_RECT = new RectF(0, 0, 1, 1);
}
