// Stand-in for AndroidX lifecycle's Observer: hears each new value of a LiveData.
package o;

public interface ListenableWorker {
    void MediaBrowserCompat$CustomActionResultReceiver(Object value);
}
