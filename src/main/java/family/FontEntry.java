/*
 * Adds a resource id and a file name to the provider font entry's weight and italic flag.
 */
package family;

/** One font file of a resource font family; index is its resource id. */
public class FontEntry extends fontprovider.FontEntry {
    public int index;
    public String fileName;

    public FontEntry(int index, String fileName, int weight, boolean italic) {
        super(weight, italic);
        this.index = index;
        this.fileName = fileName;
    }
}
