// Stand-in for AndroidX WorkManager: runs enqueued requests' workers, one at a time, on a background
// thread; a chain's next step runs only after the previous one succeeded (a failed step fails the
// rest). Each request's state and output reach LiveData observers on the main thread.
package o;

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

public class getNetworkTimeMs {
    private static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "work-manager");
        thread.setDaemon(true);
        return thread;
    });
    private static final Response$Listener NO_DATA = new Response$Listener(Collections.emptyMap());
    final Context context;
    private final Map<UUID, LiveData<VolleyError>> infos = new ConcurrentHashMap<>();

    getNetworkTimeMs(Context context) {
        this.context = context;
    }

    /** Enqueues each request on its own. */
    public void write(List<? extends VolleyLog> requests) {
        for (VolleyLog request : requests) {
            enqueue(Collections.singletonList(Collections.singletonList(request)));
        }
    }

    /** The LiveData of a request's work info. */
    public LiveData<VolleyError> write(UUID id) {
        return infos.computeIfAbsent(id, key -> new LiveData<>());
    }

    /** Begins a chain with these requests. */
    public Continuation RemoteActionCompatParcelizer(List<? extends VolleyLog> requests) {
        return new Continuation(this, Collections.singletonList(requests));
    }

    private void enqueue(List<List<? extends VolleyLog>> steps) {
        for (int i = 0; i < steps.size(); i++) {
            for (VolleyLog request : steps.get(i)) {
                report(request, i == 0 ? VolleyError.State.ENQUEUED : VolleyError.State.BLOCKED, NO_DATA);
            }
        }
        BACKGROUND.execute(() -> {
            boolean failed = false;
            for (List<? extends VolleyLog> step : steps) {
                for (VolleyLog request : step) {
                    if (failed) {
                        report(request, VolleyError.State.FAILED, NO_DATA);
                        continue;
                    }
                    report(request, VolleyError.State.RUNNING, NO_DATA);
                    Worker.Result result = run(request);
                    failed = !result.succeeded;
                    report(request, failed ? VolleyError.State.FAILED : VolleyError.State.SUCCEEDED, result.outputData);
                }
            }
        });
    }

    /** Makes the worker through its (Context, data) constructor and runs it; a throw is a failure. */
    private Worker.Result run(VolleyLog request) {
        try {
            Worker worker = request.workerClass.getConstructor(Context.class, Response$Listener.class)
                    .newInstance(context, request.inputData);
            Worker.Result result = worker.doWork();
            // WorkManager stores the output, so it must be valid data.
            Response$Listener.RemoteActionCompatParcelizer(result.outputData);
            return result;
        } catch (Exception e) {
            Log.w("WorkManager", "Work failed: " + request.workerClass.getName(), e);
            return Worker.Result.failure();
        }
    }

    private void report(VolleyLog request, VolleyError.State state, Response$Listener output) {
        write(request.RemoteActionCompatParcelizer).postValue(new VolleyError(state, output));
    }

    /** WorkContinuation: a chain of steps. */
    public static class Continuation {
        private final getNetworkTimeMs manager;
        private final List<List<? extends VolleyLog>> steps;

        Continuation(getNetworkTimeMs manager, List<List<? extends VolleyLog>> steps) {
            this.manager = manager;
            this.steps = steps;
        }

        /** Then: these requests run after the chain so far has succeeded. */
        public Continuation RemoteActionCompatParcelizer(List<? extends VolleyLog> requests) {
            List<List<? extends VolleyLog>> next = new ArrayList<>(steps);
            next.add(requests);
            return new Continuation(manager, next);
        }

        /** Enqueues the chain. */
        public void write() {
            manager.enqueue(steps);
        }
    }
}
