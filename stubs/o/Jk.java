// Stand-in for Play services' OnCompleteListener.
package o;

public interface Jk<T> {
    void IconCompatParcelizer(Jo<T> task);
}
