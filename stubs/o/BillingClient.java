// SKELETON: to be completed by issue 9
package o;

public class BillingClient {
    public boolean isReady() {
        return false;
    }

    public void endConnection() {
    }

    public void startConnection(ConnectCallback callback) {
    }
}
