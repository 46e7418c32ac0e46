package o;

/**
 * Hears that the billing client is connected, marks the manager connected and runs the work that
 * waited for the connection.
 */
public final class ConnectCallback implements BillingClient.StateListener {
    private final BillingManager manager;
    private final Runnable onConnected;

    public ConnectCallback(BillingManager manager, Runnable onConnected) {
        this.manager = manager;
        this.onConnected = onConnected;
    }

    @Override
    public void onSetupFinished(int responseCode) {
        if (responseCode == BillingClient.OK) {
            manager.isServiceConnected = true;
            onConnected.run();
        }
    }
}
