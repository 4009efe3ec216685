package app.cynorix.combo.util;

import android.util.Log;

/**
 * Writes the URLs the app opens to the debug log.
 */
public class UrlLogger {

    public static void log(String url) {
        Log.d("UrlLogger", url);
    }
}
