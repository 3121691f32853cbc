/*
 * Fonts are passed untyped, so implementations decide which objects they accept.
 */
package typeface;

/** Reads the weight and italic style of one font, for picking the closest font. */
public interface Scorer {
    int getWeight(Object font);

    boolean isItalic(Object font);
}
