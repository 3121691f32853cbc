/*
 * Copies font data into uniquely named temporary files in the app cache: writeResource opens a raw
 * resource and hands it to writeStream, which copies it in 8 KB chunks; the output closes through
 * try-with-resources and the input in writeResource's finally block.
 */
package util;

import android.content.Context;
import android.content.res.Resources;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** Temporary font files in the app cache. Failures come back as null or false. */
public final class FileUtils {
    public static File cacheFile(Context context) {
        try {
            // With a null suffix createTempFile ends the name in .tmp, and the .font prefix meets
            // its three-character minimum.
            return File.createTempFile(".font", null, context.getCacheDir());
        } catch (IOException ex) {
            return null;
        }
    }

    public static boolean writeStream(File file, InputStream stream) {
        // A null stream counts as a failed write and leaves the file untouched.
        if (stream == null) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Writing only the n bytes of each read keeps a short final read from copying stale
            // buffer bytes; a read of -1 ends the loop.
            for (int n; (n = stream.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException ex) {
            return false;
        }
    }

    public static boolean writeResource(File file, Resources resources, int resId) {
        InputStream stream = null;
        try {
            stream = resources.openRawResource(resId);
            return writeStream(file, stream);
        } catch (Resources.NotFoundException ex) {
            return false;
        } finally {
            // Runs on every path, including the not-found one where stream is still null, which
            // closeQuietly ignores.
            closeQuietly(stream);
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
            // nothing left to release
        }
    }
}
