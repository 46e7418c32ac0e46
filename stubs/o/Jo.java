// Stand-in for Play services' Task: a result or an exception that arrives once; its listeners hear
// of it on the main thread.
package o;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Jo<T> {
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private final List<Runnable> waiting = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception exception;

    /** Whether the task completed with a result. */
    public synchronized boolean IconCompatParcelizer() {
        return complete && exception == null;
    }

    /** Adds a success listener. */
    public Jo<T> MediaBrowserCompat$CustomActionResultReceiver(Jg listener) {
        whenComplete(() -> {
            if (exception == null) {
                listener.read(result);
            }
        });
        return this;
    }

    public Jo<T> write(Jg listener) {
        return MediaBrowserCompat$CustomActionResultReceiver(listener);
    }

    /** Adds a failure listener. */
    public Jo<T> RemoteActionCompatParcelizer(Jh listener) {
        whenComplete(() -> {
            if (exception != null) {
                listener.read(exception);
            }
        });
        return this;
    }

    /** Adds a completion listener that is dropped once the activity is destroyed. */
    public Jo<T> write(Activity activity, Jk<T> listener) {
        whenComplete(() -> {
            if (!activity.isDestroyed()) {
                listener.IconCompatParcelizer(this);
            }
        });
        return this;
    }

    synchronized void complete(T value, Exception error) {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
        complete = true;
        result = value;
        exception = error;
        for (Runnable listener : waiting) {
            mainThread.post(listener);
        }
        waiting.clear();
    }

    private synchronized void whenComplete(Runnable listener) {
        if (complete) {
            mainThread.post(listener);
        } else {
            waiting.add(listener);
        }
    }
}
