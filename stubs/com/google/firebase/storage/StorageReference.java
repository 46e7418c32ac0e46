// Stand-in for Firebase Storage's StorageReference: the place of an object (gs://<bucket>/<path>),
// with upload and metadata reading against the bucket's folder.
package com.google.firebase.storage;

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
import com.google.firebase.storage.internal.Util;

public class StorageReference {
    private final Uri uri;
    private final FirebaseStorage storage;

    public StorageReference(Uri uri, FirebaseStorage storage) {
        this.uri = uri;
        this.storage = storage;
    }

    /** The reference to the child path under this one. */
    public StorageReference child(String child) {
        String path = uri.getPath();
        return new StorageReference(uri.buildUpon().path(path.endsWith("/") ? path + child : path + "/" + child).build(), storage);
    }

    /**
     * Starts uploading the file with the metadata's user-set values; the task's result is the
     * stored metadata, which adds the updated time.
     */
    public StorageTask<StorageMetadata> putFile(final Uri file, final StorageMetadata metadata) {
        StorageTask<StorageMetadata> upload = new StorageTask<StorageMetadata>() {
            @Override
            protected StorageMetadata run() throws IOException, JSONException {
                try (InputStream in = storage.context.getContentResolver().openInputStream(file)) {
                    copy(in, objectFile());
                }
                JSONObject json = metadata.userValues();
                json.put("updated", Util.format(System.currentTimeMillis()));
                try (OutputStream out = new FileOutputStream(metadataFile())) {
                    out.write(json.toString().getBytes(StandardCharsets.UTF_8));
                }
                return StorageMetadata.fromJson(json);
            }
        };
        upload.queue();
        return upload;
    }

    File objectFile() {
        return storage.object(uri.getPath());
    }

    private File metadataFile() {
        return new File(objectFile().getPath() + ".metadata");
    }

    /** The stored object's metadata. */
    StorageMetadata metadata() throws IOException, JSONException {
        if (!metadataFile().isFile()) {
            throw new FileNotFoundException("Object does not exist at location: " + uri);
        }
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        try (InputStream in = new FileInputStream(metadataFile())) {
            copy(in, text);
        }
        return StorageMetadata.fromJson(new JSONObject(text.toString("UTF-8")));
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
