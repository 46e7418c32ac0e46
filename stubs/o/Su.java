// Stand-in for Firebase Storage's StorageTask: work that runs once on the storage thread after
// MediaSessionCompat$ResultReceiverWrapper() starts it; its listeners hear of the result on the
// main thread.
package o;

public abstract class Su<T> {
    private final Jn<T> source = new Jn<>();
    private boolean started;

    /** Adds a success listener. */
    public Su<T> read(Jg listener) {
        source.RemoteActionCompatParcelizer.MediaBrowserCompat$CustomActionResultReceiver(listener);
        return this;
    }

    /** Adds a failure listener. */
    public Su<T> write(Jh listener) {
        source.RemoteActionCompatParcelizer.RemoteActionCompatParcelizer(listener);
        return this;
    }

    /** Starts the task; a started task is not started again. */
    public synchronized void MediaSessionCompat$ResultReceiverWrapper() {
        if (started) {
            return;
        }
        started = true;
        SQ.read(() -> {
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
