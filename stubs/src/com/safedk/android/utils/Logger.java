// Stand-in for SafeDK's com.safedk.android.utils.Logger, which no registry here serves. The app
// calls it before starting activities; it writes the line to the log (tag "SafeDK").
package com.safedk.android.utils;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
