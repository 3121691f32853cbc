/*
 * Receives an install outcome as a code with data, plus a separate logCompressed notice.
 */
package profiling;

/** Receives the outcome of a profile install. */
public interface InstallCallback {
    void onResult(int code, Object data);

    void logCompressed();
}
