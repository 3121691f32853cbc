/*
 * Reads an entry's id and codepoints by index from the metadata table held as its bridge's owner,
 * looking them up again on every call.
 */
package emoji;

import flutter.bridge.CameraBridge;
import metadata.EmojiMetadataTable;

/** A view of entry index of a kind-5 bridge's metadata table. */
public class EmojiEntry {
    public CameraBridge owner;
    public int index;

    public EmojiEntry(CameraBridge owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    public int getId() {
        // Casts owner.owner on every call; an owner of any other type fails with
        // ClassCastException.
        return ((EmojiMetadataTable) owner.owner).ids[index];
    }

    public int getCodepointsLength() {
        return ((EmojiMetadataTable) owner.owner).codepoints[index].length;
    }

    public int getCodepointAt(int i) {
        // i runs from 0 to getCodepointsLength() - 1; outside that range the array access throws.
        return ((EmojiMetadataTable) owner.owner).codepoints[index][i];
    }
}
