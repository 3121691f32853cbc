/*
 * Checks the typeface store's loaders: building from a font family, from file URIs and from a null
 * stream, querying a font provider, and indexing emoji metadata. Each loader test also expects the
 * app cache directory to be empty afterwards, so no temporary font file is left behind.
 */
package typeface;

import static org.junit.Assert.*;

import android.content.*;
import android.database.*;
import android.graphics.Typeface;
import android.net.Uri;
import app.media.MultiHandler;
import app.support.CallbackDispatcher;
import emoji.CodepointTrie;
import family.*;
import flutter.bridge.CameraBridge;
import java.io.File;
import java.nio.file.Files;
import java.util.Map;
import metadata.EmojiMetadataTable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import provider.FontFile;

@RunWith(RobolectricTestRunner.class)
public class TypefaceTest {
    Context ctx = RuntimeEnvironment.getApplication();
    CallbackDispatcher impl = TypefaceStore.impl;

    public static class Fonts extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            // The single column is named after the selection plus its first argument, so the test
            // can read back exactly what the query passed.
            return new MatrixCursor(new String[] {s + a[0]});
        }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void fontFamily() {
        // Legacy graphics take any bytes as a font.
        int id = ctx.getResources().getIdentifier("loaderror", "raw", "android");
        FontFamily family = new FontFamily(new FontEntry[] {new FontEntry(id, "b", 700, false), new FontEntry(id, "i", 400, true)});
        // 700 italic asked: weight counts before style, so "b" wins.
        Typeface t = impl.createFromFontFamily(ctx, family, ctx.getResources(), 3);
        // The cached key names the chosen entry "b" with the requested style 3.
        assertSame(t, TypefaceStore.cache.get(TypefaceStore.createKey(ctx.getResources(), id, "b", 0, 3)));
        assertTrue(((Map) impl.target).containsValue(family));
        // An empty family, and a resource id of 0, both give null rather than a typeface.
        assertNull(impl.createFromFontFamily(ctx, new FontFamily(new FontEntry[0]), null, 0));
        assertNull(impl.createFromResources(ctx, ctx.getResources(), 0, "x", 0));
        assertEquals(0, ctx.getCacheDir().list().length);
    }

    @Test
    public void urisAndStreams() throws Exception {
        File font = new File(ctx.getFilesDir(), "f");
        Files.write(font.toPath(), new byte[] {0, 1, 0, 0});
        // This path lies under a regular file, so it can never be opened.
        FontFile missing = new FontFile(Uri.fromFile(new File(font, "x")), 700, false);
        // Style 0 wants 400: the readable one.
        assertNotNull(impl.createFromUris(ctx, new FontFile[] {missing, new FontFile(Uri.fromFile(font), 400, false)}, 0));
        // A list with no readable file, or an empty list, gives null.
        assertNull(impl.createFromUris(ctx, new FontFile[] {missing}, 0));
        assertNull(impl.createFromUris(ctx, new FontFile[0], 0));
        assertNull(impl.createFromStream(ctx, null));
        assertEquals(0, ctx.getCacheDir().list().length);
    }

    @Test
    public void providerQuery() {
        Robolectric.setupContentProvider(Fonts.class, "fonts");
        Uri uri = Uri.parse("content://fonts");
        MultiHandler client = new MultiHandler(ctx, uri);
        Cursor c = client.queryFonts(uri, null, new String[] {"Sans"});
        // The selection arrives as "query = ?" with Sans as its argument.
        assertEquals("query = ?Sans", c.getColumnName(0));
        c.close();
        client.close();
        // An authority with no provider gives a null cursor instead of throwing.
        assertNull(new MultiHandler(ctx, Uri.parse("content://no")).queryFonts(uri, null, null));
    }

    @Test
    public void emojiIndex() {
        CameraBridge b = new CameraBridge(null, new EmojiMetadataTable(new int[] {0x1F600, 0x263A}, new int[][] {{0x1F600}, {0x263A, 0xFE0F}}));
        // Each entry's first codepoint is written as UTF-16, two chars for 0x1F600 and one for
        // 0x263A, followed by a trailing zero char.
        assertArrayEquals("\uD83D\uDE00\u263A\0".toCharArray(), (char[]) b.cache);
        // The sequence 263A FE0F leads through the trie to entry index 1, the second entry.
        assertEquals(1, ((CodepointTrie) b.state).children.get(0x263A).children.get(0xFE0F).entry.index);
        Exception e = assertThrows(IllegalArgumentException.class, () -> new CameraBridge(null, new EmojiMetadataTable(new int[] {1}, new int[][] {{}})));
        assertEquals("invalid metadata codepoint length", e.getMessage());
    }
}
