package family;

/** One font file of a resource font family; index is its resource id. */
public class FontEntry {
    public int index;
    public String fileName;
    public int weight;
    public boolean italic;

    public FontEntry(int index, String fileName, int weight, boolean italic) {
        this.index = index;
        this.fileName = fileName;
        this.weight = weight;
        this.italic = italic;
    }
}
