package common;

/** The runtime's surface manager; the provider needs one before it can open a camera. */
public class SurfaceManager {
}
