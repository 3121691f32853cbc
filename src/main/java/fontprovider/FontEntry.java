/*
 * Base font description with a weight and an italic flag; family.FontEntry extends it for resource
 * fonts.
 */
package fontprovider;

/** One font that a font provider offers. */
public class FontEntry {
    public int weight;
    public boolean italic;

    public FontEntry(int weight, boolean italic) {
        this.weight = weight;
        this.italic = italic;
    }
}
