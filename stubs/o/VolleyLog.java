// Stand-in for AndroidX WorkManager's WorkRequest: a worker class with its input data, known by an id.
package o;

import androidx.work.Worker;

import java.util.Collections;
import java.util.UUID;

public class VolleyLog {
    /** The request's id. */
    public final UUID RemoteActionCompatParcelizer = UUID.randomUUID();
    final Class<? extends Worker> workerClass;
    final Response$Listener inputData;

    VolleyLog(WorkSpec spec) {
        workerClass = spec.workerClass;
        inputData = spec.IconCompatParcelizer;
    }

    /** What a request will run. */
    public static class WorkSpec {
        final Class<? extends Worker> workerClass;
        /** Input data. */
        public Response$Listener IconCompatParcelizer = new Response$Listener(Collections.emptyMap());

        WorkSpec(Class<? extends Worker> workerClass) {
            this.workerClass = workerClass;
        }
    }

    /** Request builder. */
    public static class RemoteActionCompatParcelizer {
        public final WorkSpec write;

        RemoteActionCompatParcelizer(Class<? extends Worker> workerClass) {
            write = new WorkSpec(workerClass);
        }

        /** The builder itself. */
        public RemoteActionCompatParcelizer RemoteActionCompatParcelizer() {
            return this;
        }
    }
}
