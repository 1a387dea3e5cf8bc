/*
 * Posts form-encoded parameters over HttpURLConnection and returns the whole reply as one string.
 * getPostDataString builds the body that sendPostRequest writes, and the reply is read only when
 * the status is 200.
 */
package com.quavano.android.nilgiris;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Sends form posts to the API. Call it off the main thread.
 */
public class RequestHandler {

    /**
     * Posts params form-encoded to requestURL and returns the reply's body, or an empty string
     * when the request fails.
     */
    public String sendPostRequest(String requestURL, HashMap<String, String> postDataParams) {
        StringBuilder sb = new StringBuilder();
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(requestURL).openConnection();
            // Each timeout is 15 000 ms. A connect or read that takes longer throws an
            // IOException, which is caught below, so the method returns whatever was read so far,
            // usually nothing.
            conn.setReadTimeout(15000);
            conn.setConnectTimeout(15000);
            conn.setRequestMethod("POST");
            // Must be set before getOutputStream, which otherwise refuses to give a stream for the
            // request body.
            conn.setDoOutput(true);
            try (OutputStream os = conn.getOutputStream()) {
                os.write(getPostDataString(postDataParams).getBytes(StandardCharsets.UTF_8));
            }
            // Any status other than 200 skips the read, so the caller gets an empty string, the
            // same as on failure.
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8));
                String response;
                // readLine strips line breaks and the lines are appended with nothing between
                // them, so a two-line reply comes back as one joined line.
                while ((response = br.readLine()) != null) {
                    sb.append(response);
                }
                br.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    private String getPostDataString(HashMap<String, String> params) throws IOException {
        StringBuilder result = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // An ampersand goes before every pair except the first. For example, a=1 and b=x y
            // give a=1&b=x+y, with the pair order set by the HashMap and not by insertion.
            if (result.length() > 0) {
                result.append("&");
            }
            result.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
            result.append("=");
            result.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }
        return result.toString();
    }
}
