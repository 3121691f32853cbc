/*
 * Builds a trie keyed by codepoint, so an entry is reached by walking one child per codepoint of
 * its sequence.
 */
package emoji;

import android.util.SparseArray;

/** A trie over codepoint sequences; the node at the end of an entry's sequence holds it. */
public class CodepointTrie {
    public SparseArray<CodepointTrie> children;
    public EmojiEntry entry;

    public CodepointTrie(int capacity) {
        this.children = new SparseArray<>(capacity);
    }

    /** Adds entry along its codepoints start..end, both inclusive. */
    public void put(EmojiEntry entry, int start, int end) {
        // start must be a valid index into the entry's codepoints; the root node itself never
        // receives an entry.
        int codepoint = entry.getCodepointAt(start);
        CodepointTrie child = children.get(codepoint);
        if (child == null) {
            child = new CodepointTrie(1);
            children.put(codepoint, child);
        }
        // Example: put(e, 0, 2) over codepoints A B C creates or reuses nodes A, A→B and A→B→C and
        // stores e on the last one, replacing any entry already there.
        if (start < end) {
            child.put(entry, start + 1, end);
        } else {
            child.entry = entry;
        }
    }
}
