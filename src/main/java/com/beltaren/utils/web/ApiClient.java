package com.beltaren.utils.web;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Calls the firmware server: an HTTP GET of the server address followed by the action name, with
 * the parameters as the query.
 */
public class ApiClient {

    /**
     * The firmware server's address, ending with "/".
     */
    public static String serverUrl = "http://localhost:8080/";

    public interface Callback {
        void onSuccess(Object result);

        void onFailure(Exception e);
    }

    /**
     * Runs on the caller's thread; the reply's body text goes to onSuccess, a failed connection or
     * a non-2xx reply to onFailure.
     */
    public static void request(String action, HashMap<String, Object> params, Callback callback) {
        String body;
        try {
            // The action is appended directly, so a serverUrl without its trailing "/" runs into
            // the action name.
            StringBuilder url = new StringBuilder(serverUrl).append(action);
            if (params != null) {
                // The first parameter takes '?' and the rest '&', e.g. "?id=3&lang=en", in the
                // HashMap's order.
                char separator = '?';
                for (Map.Entry<String, Object> param : params.entrySet()) {
                    url.append(separator).append(URLEncoder.encode(param.getKey(), "UTF-8"))
                            .append('=').append(URLEncoder.encode(String.valueOf(param.getValue()), "UTF-8"));
                    separator = '&';
                }
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
            // 15 s to connect and 30 s per read; a timeout is an IOException and goes to
            // onFailure.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            try {
                int status = connection.getResponseCode();
                // Only 2xx replies are read: 204 passes, while 304 or 404 fails.
                if (status / 100 != 2) {
                    throw new IOException("HTTP " + status + " from " + action);
                }
                InputStream in = connection.getInputStream();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int length;
                while ((length = in.read(buffer)) != -1) {
                    out.write(buffer, 0, length);
                }
                in.close();
                // Decoded as UTF-8, whatever charset the reply declares.
                body = out.toString("UTF-8");
            } finally {
                // Disconnects even when the status check or the read throws.
                connection.disconnect();
            }
        } catch (IOException e) {
            // The loaders show the message, so it is never left empty.
            callback.onFailure(new IOException(action + " failed: " + e, e));
            return;
        }
        // Runs outside the try, so an exception thrown by onSuccess is not reported as a failure.
        callback.onSuccess(body);
    }
}
