// Stand-in for Play services' OnSuccessListener.
package o;

public interface Jg {
    void read(Object result);
}
