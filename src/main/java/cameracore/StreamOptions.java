package cameracore;

/** Extra options of a stream, kept alongside its settings. */
public class StreamOptions {
}
