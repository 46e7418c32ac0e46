// SKELETON: to be completed by issue 9
package o;

public final class QueryRunnable implements Runnable {
    public QueryRunnable(BillingManager manager) {
    }

    @Override
    public void run() {
    }
}
