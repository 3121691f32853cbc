package display;

/** Role 11 on API 30 and above. */
public class DisplayHelper {
}
