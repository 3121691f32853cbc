/*
 * Holds the array of font entries that make up one family.
 */
package family;

/** A font family declared in resources. */
public class FontFamily {
    public FontEntry[] fonts;

    public FontFamily(FontEntry[] fonts) {
        this.fonts = fonts;
    }
}
