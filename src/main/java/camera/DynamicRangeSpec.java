package camera;

/** The dynamic range a stream is set up for. */
public class DynamicRangeSpec {
}
