/*
 * Exposes one shared MultiHandler built around a DefaultRanges instance.
 */
package ranges;

/** The dynamic ranges of a camera that reports no profiles: standard range only. */
public class DefaultRanges {
    public static final app.media.MultiHandler DEFAULT = new app.media.MultiHandler(new DefaultRanges(), 5);
}
