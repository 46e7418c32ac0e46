// Stand-in for AndroidX WorkManager's WorkRequest: a worker class with its input data, known by an id.
package androidx.work;

import androidx.work.Worker;

import java.util.Collections;
import java.util.UUID;

public class WorkRequest {
    /** The request's id. */
    public final UUID id = UUID.randomUUID();
    public final Class<? extends Worker> workerClass;
    public final Data inputData;

    WorkRequest(WorkSpec spec) {
        workerClass = spec.workerClass;
        inputData = spec.input;
    }

    /** What a request will run. */
    public static class WorkSpec {
        final Class<? extends Worker> workerClass;
        /** Input data. */
        public Data input = new Data(Collections.emptyMap());

        WorkSpec(Class<? extends Worker> workerClass) {
            this.workerClass = workerClass;
        }
    }

    /** Request builder. */
    public static class Builder {
        public final WorkSpec workSpec;

        Builder(Class<? extends Worker> workerClass) {
            workSpec = new WorkSpec(workerClass);
        }

        /** The builder itself. */
        public Builder getThis() {
            return this;
        }
    }
}
