package flutter.bridge;

/** The runtime's use-case config factory; the provider needs one before it can open a camera. */
public class ConfigFactory {
}
