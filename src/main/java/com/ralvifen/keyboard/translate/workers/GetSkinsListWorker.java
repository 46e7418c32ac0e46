/*
 * Fetches skins.json from the skins server as UTF-8 text and returns it as the work result under
 * "skins_list_respone". Its package-level helpers serverUrl, open and copy are also used
 * elsewhere: the skin download worker uses them for its network and stream steps, and the unzip
 * worker uses copy. Any IOException, including a non-200 answer, ends the work as a failure.
 */
package com.ralvifen.keyboard.translate.workers;

import android.content.Context;
import android.preference.PreferenceManager;

import androidx.work.Worker;

import com.ralvifen.keyboard.translate.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;

import androidx.work.Data;

/**
 * Fetches the skins list (skins.json on the skins server) and outputs its text under
 * "skins_list_respone".
 */
public class GetSkinsListWorker extends Worker {

    public GetSkinsListWorker(Context context, Data inputData) {
        super(context, inputData);
    }

    @Override
    public Result doWork() {
        // The two-argument URL resolves "skins.json" against the server address. If the base path
        // ends in a slash, the name is appended; otherwise the base's last path segment is
        // replaced.
        try (InputStream body = open(new URL(serverUrl(getApplicationContext()), "skins.json"))) {
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            copy(body, text);
            return Result.success(new Data(
                    Collections.singletonMap("skins_list_respone", text.toString("UTF-8"))));
        } catch (IOException e) {
            return Result.failure();
        }
    }

    /** The skins server's address: the "skins_server_url" setting, else the built-in default. */
    static URL serverUrl(Context context) throws IOException {
        return new URL(PreferenceManager.getDefaultSharedPreferences(context)
                .getString("skins_server_url", context.getString(R.string.skins_server_url)));
    }

    /** The body of a GET; throws unless the server answers 200. */
    static InputStream open(URL url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // Both timeouts are 15000 ms, so a stalled connect or read raises an IOException and fails
        // the work after about 15 seconds.
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
            connection.disconnect();
            throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
        }
        return connection.getInputStream();
    }

    static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        // Copies at most 8192 bytes per pass until read reports the end; a 20000-byte body might
        // arrive as 8192, 8192 and 3616.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
    }
}
