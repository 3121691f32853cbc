package devicequirks;

/** A device quirk that affects still capture. */
public class CaptureQuirk implements config.Quirk {
}
