// Stand-in for Firebase Storage's task scheduler: runs storage work, in order, on a background
// thread.
package o;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SQ {
    private static final SQ INSTANCE = new SQ();

    private final ExecutorService worker = Executors.newSingleThreadExecutor(work -> {
        Thread thread = new Thread(work, "storage");
        thread.setDaemon(true);
        return thread;
    });

    public static SQ IconCompatParcelizer() {
        return INSTANCE;
    }

    public static void read(Runnable command) {
        INSTANCE.worker.execute(command);
    }
}
