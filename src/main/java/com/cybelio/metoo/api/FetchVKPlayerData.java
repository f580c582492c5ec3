/*
 * Loader that sends a GET request, off the main thread, to the URL stored under "player" in its
 * arguments and returns the response body as one string. It returns null on any I/O failure, on a
 * missing stream or on an empty body. Both the connection and the reader are released in every
 * case.
 */
package com.cybelio.metoo.api;

import android.content.AsyncTaskLoader;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class FetchVKPlayerData extends AsyncTaskLoader<String> {

    private Bundle args;

    public FetchVKPlayerData(Context context, Bundle args) {
        super(context);
        this.args = args;
    }

    @Override
    public String loadInBackground() {
        String jsonData = null;
        HttpURLConnection con = null;
        BufferedReader reader = null;
        try {
            // The arguments must hold a URL string under the "player" key.
            String strURL = args.getString("player");
            URL url = new URL(strURL);

            con = (HttpURLConnection) url.openConnection();
            con.setRequestMethod("GET");
            con.connect();

            // HttpURLConnection throws here for error status codes, so those responses also end in
            // the catch below and give null.
            InputStream inputStream = con.getInputStream();
            final StringBuffer buffer = new StringBuffer();
            if(inputStream == null) {
                return null;
            }
            reader = new BufferedReader(new InputStreamReader(inputStream));

            String line;
            // readLine drops line terminators, so the lines are joined with no separators between
            // them.
            while((line = reader.readLine()) != null) {
                buffer.append(line);
            }
            // An empty body is treated the same as a failure.
            if(buffer.length() == 0) {
                return null;
            }
            jsonData = buffer.toString();
            return jsonData;

        } catch (IOException e) {
            Log.e("MainActivity", "Error ", e);
            return null;
        } finally {
            if (con != null) {
                con.disconnect();
            }
            if (reader != null) {
                try {
                    reader.close();
                } catch (final IOException e) {
                    Log.e("MainActivity", "Error closing stream", e);
                }
            }
        }
    }

    @Override
    public void deliverResult(String data) {
        super.deliverResult(data);
    }
}
