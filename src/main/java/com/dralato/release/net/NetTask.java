/*
 * Builds the form on a background thread and posts it to the shared server address plus the
 * request's path. The outcome comes back as a JSONObject or a String, and onPostExecute routes it
 * by type on the main thread. setServerUrl has to run first, which BasePlatform.init does;
 * otherwise the URL begins with null and every request ends in requestError.
 */
package com.dralato.release.net;

import android.os.AsyncTask;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Posts a request's values to the SDK server off the main thread, then hands a JSON answer to
 * requestSuccess and anything else (no answer, an error status, no JSON) to requestError.
 */
public class NetTask extends AsyncTask<BaseApi, Void, Object> {
    /**
     * Static, so one address serves every NetTask.
     */
    private static String serverUrl;
    private BaseApi api;

    /** The SDK server's address, set when the SDK starts. */
    public static void setServerUrl(String url) {
        serverUrl = url;
    }

    @Override
    protected Object doInBackground(BaseApi... apis) {
        // Kept in a field because onPostExecute gets only the result and still needs this
        // request's listener.
        api = apis[0];
        try {
            StringBuilder form = new StringBuilder();
            for (Map.Entry<String, String> param : api.getParams().entrySet()) {
                // Null values are dropped entirely, so uid=7 with birthday=null gives just uid=7.
                if (param.getValue() != null) {
                    // Only values are encoded; keys go in as they are, and the first pair gets no
                    // leading &.
                    form.append(form.length() == 0 ? "" : "&").append(param.getKey()).append('=')
                            .append(URLEncoder.encode(param.getValue(), "UTF-8"));
                }
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(serverUrl + api.getPath()).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                // Any status but 200, even another 2xx, becomes text such as HTTP 500 and so
                // reaches requestError.
                return "HTTP " + status;
            }
            return new JSONObject(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            // Every failure, including a timeout after 10 s, a bad URL or a body that is not a
            // JSON object, comes back as a String, which onPostExecute treats as an error.
            return e.toString();
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        if (result instanceof JSONObject) {
            api.getResponse().requestSuccess((JSONObject) result);
        } else {
            api.getResponse().requestError((String) result);
        }
    }
}
