/*
 * Holds process-wide typeface state: a dispatcher of kind 15 and an LRU cache of up to 16
 * typefaces keyed by createKey strings.
 */
package typeface;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.LruCache;

import app.support.CallbackDispatcher;

/** Makes typefaces from resources (kind 15 keeps the families) and caches them by key. */
public final class TypefaceStore {
    public static final CallbackDispatcher impl = new CallbackDispatcher(15);
    public static final LruCache<String, Typeface> cache = new LruCache<>(16);

    /**
     * Joins the parts with hyphens, e.g. package app, path font.ttf, cookie 1, id 7 and style 0
     * give app-font.ttf-1-7-0.
     */
    public static String createKey(Resources resources, int resId, String path, int cookie, int style) {
        return resources.getResourcePackageName(resId) + '-' + path + '-' + cookie + '-' + resId + '-' + style;
    }
}
