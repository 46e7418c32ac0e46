// SKELETON: to be completed by issue 8
package o;

public class Su<T> {
    public Su<T> read(Jg listener) {
        return this;
    }

    public Su<T> write(Jh listener) {
        return this;
    }

    public void MediaSessionCompat$ResultReceiverWrapper() {
    }
}
