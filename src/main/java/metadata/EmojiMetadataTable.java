/*
 * Stores emoji metadata as two parallel arrays indexed by entry; length counts ids only, so both
 * arrays must be the same length.
 */
package metadata;

/** The emoji metadata of a font: entry i has id ids[i] and the codepoints codepoints[i]. */
public class EmojiMetadataTable {
    public int[] ids;
    public int[][] codepoints;

    public EmojiMetadataTable(int[] ids, int[][] codepoints) {
        this.ids = ids;
        this.codepoints = codepoints;
    }

    public int length() {
        return ids.length;
    }
}
