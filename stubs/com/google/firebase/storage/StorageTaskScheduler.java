// Stand-in for Firebase Storage's task scheduler: runs storage work, in order, on a background
// thread.
package com.google.firebase.storage;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StorageTaskScheduler {
    private static final StorageTaskScheduler INSTANCE = new StorageTaskScheduler();

    private final ExecutorService worker = Executors.newSingleThreadExecutor(work -> {
        Thread thread = new Thread(work, "storage");
        thread.setDaemon(true);
        return thread;
    });

    public static StorageTaskScheduler getInstance() {
        return INSTANCE;
    }

    public void scheduleCommand(Runnable command) {
        worker.execute(command);
    }
}
