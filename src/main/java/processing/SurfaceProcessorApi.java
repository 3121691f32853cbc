/*
 * Callbacks a processor receives for its input surface request and for each output.
 */
package processing;

public interface SurfaceProcessorApi {
    void onInputSurface(camera.PendingSurfaceRequest request);

    void onOutputSurface(Object output);
}
