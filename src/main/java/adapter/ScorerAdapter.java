/*
 * Reads a font entry's weight and italic flag for a Scorer by casting each argument to FontEntry,
 * so any other argument type throws; target and kind are stored but never read.
 */
package adapter;

import family.FontEntry;
import typeface.Scorer;

/** Kind 13 scores the entries of a resource font family. */
public final class ScorerAdapter implements Scorer {
    public int kind;
    public Object target;

    public ScorerAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public int getWeight(Object font) {
        return ((FontEntry) font).weight;
    }

    @Override
    public boolean isItalic(Object font) {
        return ((FontEntry) font).italic;
    }
}
