/*
 * Copies every entry of another Options into a fresh instance, keeping the source's keys, values
 * and iteration order.
 */
package config;

/** A snapshot: later changes to the options it was taken from do not reach it. */
public class ImmutableOptions extends Options {
    public static ImmutableOptions from(Options source) {
        ImmutableOptions copy = new ImmutableOptions();
        copy.values.putAll(source.values);
        return copy;
    }
}
