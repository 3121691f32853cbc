/*
 * Provides a shared InstallCallback that logs at debug level under ProfileInstaller: each result
 * code, with its data when present, and a diagnostic for compressed profiles.
 */
package installer;

import android.util.Log;

import profiling.InstallCallback;

public final class Installer {
    /** Logs each install result. */
    public static final InstallCallback LOG_CALLBACK = new InstallCallback() {
        @Override
        public void onResult(int code, Object data) {
            Log.d("ProfileInstaller", "Install result " + code + (data == null ? "" : ": " + data));
        }

        @Override
        public void logCompressed() {
            Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
        }
    };
}
