package quirks;

/** The device may write data before the JPEG's start-of-image marker, so it must be trimmed. */
public class JpegHeaderQuirk implements config.Quirk {
}
