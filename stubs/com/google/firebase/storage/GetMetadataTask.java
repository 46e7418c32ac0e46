// Stand-in for Firebase Storage's get-metadata task: reads the object's metadata into the
// completion source; fails when there is no such object.
package com.google.firebase.storage;

import com.google.android.gms.tasks.TaskCompletionSource;

public class GetMetadataTask implements Runnable {
    private final StorageReference reference;
    private final TaskCompletionSource<StorageMetadata> source;

    public GetMetadataTask(StorageReference reference, TaskCompletionSource<StorageMetadata> source) {
        this.reference = reference;
        this.source = source;
    }

    @Override
    public void run() {
        try {
            source.setResult(reference.metadata());
        } catch (Exception e) {
            source.setException(e);
        }
    }
}
