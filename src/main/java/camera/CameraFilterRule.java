package camera;

/** A selector's filter; the same objects are read as cameracore.InternalCameraFilter. */
public interface CameraFilterRule extends cameracore.InternalCameraFilter {
}
