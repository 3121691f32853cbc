/*
 * Declares zoom by cropping: set a ratio with a completer, apply the crop to request options, and
 * read the limits and the current crop.
 */
package flutter.bridge;

import android.graphics.Rect;
import android.hardware.camera2.TotalCaptureResult;

/** Zoom done by cropping the sensor's active array. */
public interface ZoomControl {
    void onCaptureResult(TotalCaptureResult captureResult);

    void setZoomRatio(float zoomRatio, async.FutureCompleter completer);

    void applyCropRegion(requests.RequestOptions options);

    float getMinZoom();

    Rect getCropRegion();

    float getMaxZoom();

    void resetZoom();
}
