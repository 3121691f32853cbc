/*
 * Reads Exif tags from a stream through ExifInterface; a failure to parse surfaces as IOException
 * from the constructor.
 */
package exif;

import android.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

/** Parses the Exif block of a JPEG stream. */
public class ExifReader {
    public ExifInterface exif;

    public ExifReader(InputStream stream) throws IOException {
        this.exif = new ExifInterface(stream);
    }
}
