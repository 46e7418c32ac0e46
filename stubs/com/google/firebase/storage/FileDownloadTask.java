// Stand-in for Firebase Storage's FileDownloadTask: copies the object to the destination file,
// making its folders; fails when there is no such object.
package com.google.firebase.storage;

import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class FileDownloadTask extends StorageTask<FileDownloadTask.TaskSnapshot> {
    private final StorageReference reference;
    private final Uri destination;

    public FileDownloadTask(StorageReference reference, Uri destination) {
        this.reference = reference;
        this.destination = destination;
    }

    @Override
    protected TaskSnapshot run() throws IOException {
        File object = reference.objectFile();
        if (!object.isFile()) {
            throw new FileNotFoundException("Object does not exist at location: " + object.getName());
        }
        try (InputStream in = new FileInputStream(object)) {
            StorageReference.copy(in, new File(destination.getPath()));
        }
        return new TaskSnapshot();
    }

    /** A finished download. */
    public static class TaskSnapshot {
    }
}
