/*
 * String concatenation helper; a null argument becomes the text "null".
 */
package processing;

public final class TextUtil {
    // No separator: callers bring their own leading space.
    public static String join(String first, String second) {
        return first + second;
    }
}
