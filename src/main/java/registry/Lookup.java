package registry;

/** The kind-12 service. */
public class Lookup {
}
