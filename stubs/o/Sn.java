// SKELETON: to be completed by issue 8
package o;

public class Sn {
    public String MediaBrowserCompat$CustomActionResultReceiver = "bucket";

    public static Sn MediaBrowserCompat$CustomActionResultReceiver() {
        return new Sn();
    }
}
