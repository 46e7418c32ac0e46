// Stand-in for Firebase Storage's StorageReference: the place of an object (gs://<bucket>/<path>),
// with upload and metadata reading against the bucket's folder.
package o;

import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public class Sv {
    private final Uri uri;
    private final Sn storage;

    public Sv(Uri uri, Sn storage) {
        this.uri = uri;
        this.storage = storage;
    }

    /** The reference to the child path under this one. */
    public Sv RemoteActionCompatParcelizer(String child) {
        String path = uri.getPath();
        return new Sv(uri.buildUpon().path(path.endsWith("/") ? path + child : path + "/" + child).build(), storage);
    }

    /**
     * Starts uploading the file with the metadata's user-set values; the task's result is the
     * stored metadata, which adds the updated time.
     */
    public Su<Sq> MediaBrowserCompat$CustomActionResultReceiver(final Uri file, final Sq metadata) {
        Su<Sq> upload = new Su<Sq>() {
            @Override
            protected Sq run() throws IOException, JSONException {
                try (InputStream in = storage.context.getContentResolver().openInputStream(file)) {
                    copy(in, objectFile());
                }
                JSONObject json = metadata.userValues();
                json.put("updated", SX.format(System.currentTimeMillis()));
                try (OutputStream out = new FileOutputStream(metadataFile())) {
                    out.write(json.toString().getBytes(StandardCharsets.UTF_8));
                }
                return Sq.fromJson(json);
            }
        };
        upload.MediaSessionCompat$ResultReceiverWrapper();
        return upload;
    }

    File objectFile() {
        return storage.object(uri.getPath());
    }

    private File metadataFile() {
        return new File(objectFile().getPath() + ".metadata");
    }

    /** The stored object's metadata. */
    Sq metadata() throws IOException, JSONException {
        if (!metadataFile().isFile()) {
            throw new FileNotFoundException("Object does not exist at location: " + uri);
        }
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        try (InputStream in = new FileInputStream(metadataFile())) {
            copy(in, text);
        }
        return Sq.fromJson(new JSONObject(text.toString("UTF-8")));
    }

    /** Copies the stream into the file, making its folders. */
    static void copy(InputStream in, File target) throws IOException {
        target.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(target)) {
            copy(in, out);
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
    }
}
