// Stand-in for Play services' OnFailureListener.
package o;

public interface Jh {
    void read(Exception exception);
}
