// Stand-in for Play services' TaskCompletionSource: completes its task.
package o;

public class Jn<T> {
    public final Jo<T> RemoteActionCompatParcelizer = new Jo<>();

    public void setResult(T result) {
        RemoteActionCompatParcelizer.complete(result, null);
    }

    public void setException(Exception exception) {
        RemoteActionCompatParcelizer.complete(null, exception);
    }
}
