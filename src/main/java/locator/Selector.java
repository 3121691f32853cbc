package locator;

/** The kind-7 service. */
public class Selector {
}
