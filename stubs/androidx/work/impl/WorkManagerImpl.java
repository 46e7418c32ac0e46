// Stand-in for AndroidX WorkManager: runs enqueued requests' workers, one at a time, on a background
// thread; a chain's next step runs only after the previous one succeeded (a failed step fails the
// rest). Each request's state and output reach LiveData observers on the main thread.
package androidx.work.impl;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.work.Worker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import androidx.work.Data;
import androidx.work.WorkInfo;
import androidx.work.WorkRequest;

public class WorkManagerImpl {
    private static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "work-manager");
        thread.setDaemon(true);
        return thread;
    });
    private static final Data NO_DATA = new Data(Collections.emptyMap());
    public final Context context;
    private final Map<UUID, LiveData<WorkInfo>> infos = new ConcurrentHashMap<>();

    public WorkManagerImpl(Context context) {
        this.context = context;
    }

    /** Enqueues each request on its own. */
    public void enqueue(List<? extends WorkRequest> requests) {
        for (WorkRequest request : requests) {
            enqueueSteps(Collections.singletonList(Collections.singletonList(request)));
        }
    }

    /** The LiveData of a request's work info. */
    public LiveData<WorkInfo> getWorkInfoByIdLiveData(UUID id) {
        return infos.computeIfAbsent(id, key -> new LiveData<>());
    }

    /** Begins a chain with these requests. */
    public WorkContinuation beginWith(List<? extends WorkRequest> requests) {
        return new WorkContinuation(this, Collections.singletonList(requests));
    }

    private void enqueueSteps(List<List<? extends WorkRequest>> steps) {
        for (int i = 0; i < steps.size(); i++) {
            for (WorkRequest request : steps.get(i)) {
                report(request, i == 0 ? WorkInfo.State.ENQUEUED : WorkInfo.State.BLOCKED, NO_DATA);
            }
        }
        BACKGROUND.execute(() -> {
            boolean failed = false;
            for (List<? extends WorkRequest> step : steps) {
                for (WorkRequest request : step) {
                    if (failed) {
                        report(request, WorkInfo.State.FAILED, NO_DATA);
                        continue;
                    }
                    report(request, WorkInfo.State.RUNNING, NO_DATA);
                    Worker.Result result = run(request);
                    failed = !result.succeeded;
                    report(request, failed ? WorkInfo.State.FAILED : WorkInfo.State.SUCCEEDED, result.outputData);
                }
            }
        });
    }

    /** Makes the worker through its (Context, data) constructor and runs it; a throw is a failure. */
    private Worker.Result run(WorkRequest request) {
        try {
            Worker worker = request.workerClass.getConstructor(Context.class, Data.class)
                    .newInstance(context, request.inputData);
            Worker.Result result = worker.doWork();
            // WorkManager stores the output, so it must be valid data.
            Data.toByteArrayInternal(result.outputData);
            return result;
        } catch (Exception e) {
            Log.w("WorkManager", "Work failed: " + request.workerClass.getName(), e);
            return Worker.Result.failure();
        }
    }

    private void report(WorkRequest request, WorkInfo.State state, Data output) {
        getWorkInfoByIdLiveData(request.id).postValue(new WorkInfo(state, output));
    }

    /** WorkContinuation: a chain of steps. */
    public static class WorkContinuation {
        private final WorkManagerImpl manager;
        private final List<List<? extends WorkRequest>> steps;

        WorkContinuation(WorkManagerImpl manager, List<List<? extends WorkRequest>> steps) {
            this.manager = manager;
            this.steps = steps;
        }

        /** Then: these requests run after the chain so far has succeeded. */
        public WorkContinuation then(List<? extends WorkRequest> requests) {
            List<List<? extends WorkRequest>> next = new ArrayList<>(steps);
            next.add(requests);
            return new WorkContinuation(manager, next);
        }

        /** Enqueues the chain. */
        public void enqueue() {
            manager.enqueueSteps(steps);
        }
    }
}
