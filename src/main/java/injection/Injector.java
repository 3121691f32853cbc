/*
 * Eagerly created single instance, returned by instance().
 */
package injection;

/** The shared injector. */
public class Injector {
    private static final Injector INSTANCE = new Injector();

    public static Injector instance() {
        return INSTANCE;
    }
}
