// SKELETON: to be completed by issue 8
package o;

public class SQ {
    public static SQ IconCompatParcelizer() {
        return new SQ();
    }

    public static void read(Runnable command) {
    }
}
