package o;

/**
 * A product row of the subscriptions screen.
 */
public class SkuItem {
    public final String price;

    public SkuItem(String price) {
        this.price = price;
    }
}
