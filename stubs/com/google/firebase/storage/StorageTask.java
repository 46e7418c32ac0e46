// Stand-in for Firebase Storage's StorageTask: work that runs once on the storage thread after
// queue() starts it; its listeners hear of the result on the
// main thread.
package com.google.firebase.storage;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class StorageTask<T> {
    private final TaskCompletionSource<T> source = new TaskCompletionSource<>();
    private boolean started;

    /** Adds a success listener. */
    public StorageTask<T> addOnSuccessListener(OnSuccessListener listener) {
        source.task.addOnSuccessListener(listener);
        return this;
    }

    /** Adds a failure listener. */
    public StorageTask<T> addOnFailureListener(OnFailureListener listener) {
        source.task.addOnFailureListener(listener);
        return this;
    }

    /** Starts the task; a started task is not started again. */
    public synchronized void queue() {
        if (started) {
            return;
        }
        started = true;
        StorageTaskScheduler.getInstance().scheduleCommand(() -> {
            try {
                source.setResult(run());
            } catch (Exception e) {
                source.setException(e);
            }
        });
    }

    /** The work; runs on the storage thread. */
    protected abstract T run() throws Exception;
}
