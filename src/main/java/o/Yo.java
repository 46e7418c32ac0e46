// SKELETON: to be completed by issue 5
package o;

public class Yo {
    public String read;
    public String MediaBrowserCompat$CustomActionResultReceiver;
    public boolean write;
}
