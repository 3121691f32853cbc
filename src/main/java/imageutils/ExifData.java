/*
 * Holds the ExifReader that parsed a JPEG's metadata.
 */
package imageutils;

import exif.ExifReader;

/** Exif metadata of a JPEG. */
public class ExifData {
    public ExifReader reader;

    public ExifData(ExifReader reader) {
        this.reader = reader;
    }
}
