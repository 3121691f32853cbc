/*
 * Queries a font content provider with a projection and selection arguments, and closes the
 * client.
 */
package fontprovider;

import android.database.Cursor;
import android.net.Uri;

/** Client of the content provider that serves fonts. */
public interface ProviderClient {
    Cursor queryFonts(Uri uri, String[] projection, String[] selectionArgs);

    void close();
}
