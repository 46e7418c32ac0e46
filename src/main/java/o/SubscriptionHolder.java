package o;

/**
 * Whether the user holds a subscription. Unpaid until the subscriptions screen verifies a purchase.
 */
public enum SubscriptionHolder {
    INSTANCE;

    private volatile boolean subscribed;

    public boolean isSubscribed() {
        return subscribed;
    }

    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }
}
