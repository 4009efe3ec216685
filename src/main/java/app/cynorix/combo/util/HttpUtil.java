/*
 * Opens an HttpURLConnection to a URL and returns its response stream, or null when any exception
 * occurs, including a URL that is not HTTP; the caller closes the stream.
 */
package app.cynorix.combo.util;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtil {

    public static InputStream openStream(String url) {
        HttpURLConnection conn;
        InputStream inputStream = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();

            inputStream = conn.getInputStream();

        } catch (Exception e) {
            e.printStackTrace();

        }
        return inputStream;

    }

}
