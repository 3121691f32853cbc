/*
 * Extends FontEntry's weight and italic flag with the URI the font is read from.
 */
package provider;

import android.net.Uri;

import fontprovider.FontEntry;

/** A provider's font, read through its URI. */
public class FontFile extends FontEntry {
    public Uri uri;

    public FontFile(Uri uri, int weight, boolean italic) {
        super(weight, italic);
        this.uri = uri;
    }
}
