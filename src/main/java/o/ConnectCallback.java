// SKELETON: to be completed by issue 9
package o;

public final class ConnectCallback {
    public ConnectCallback(BillingManager manager, Runnable onConnected) {
    }
}
