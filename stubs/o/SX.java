// SKELETON: to be completed by issue 8
package o;

public final class SX {
    public static long IconCompatParcelizer(String time) {
        return 0;
    }
}
