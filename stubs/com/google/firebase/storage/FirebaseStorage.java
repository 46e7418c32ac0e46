// Stand-in for Firebase Storage (the server can't be had): the bucket named by the storage_bucket
// setting is a folder on this machine, <files>/storage/<bucket>, holding each object as a file at
// its path, with its metadata beside it in <path>.metadata (JSON).
package com.google.firebase.storage;

import android.content.Context;

import com.google.firebase.FirebaseApp;

import java.io.File;

public class FirebaseStorage {
    /** The bucket's name. */
    public final String bucketName;
    final Context context;

    private FirebaseStorage(Context context, String bucket) {
        this.context = context;
        bucketName = bucket;
    }

    /** The storage of the app's bucket (empty when the app names none). */
    public static FirebaseStorage getInstance() {
        Context context = FirebaseApp.context();
        int id = context.getResources().getIdentifier("storage_bucket", "string", context.getPackageName());
        return new FirebaseStorage(context, id == 0 ? "" : context.getString(id));
    }

    /** The file holding the object at the path (which starts with "/"). */
    File object(String path) {
        return new File(context.getFilesDir(), "storage/" + bucketName + path);
    }
}
