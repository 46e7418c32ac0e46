package o;

/**
 * The subscription state as the start screen asks for it: the same state as SubscriptionHolder.
 */
public final class XH {
    public static final XH RemoteActionCompatParcelizer = new XH();

    /** True while subscribed, so that ads are skipped. */
    public boolean MediaBrowserCompat$CustomActionResultReceiver() {
        return SubscriptionHolder.INSTANCE.isSubscribed();
    }
}
