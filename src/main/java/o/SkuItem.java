// SKELETON: to be completed by issue 9
package o;

public class SkuItem {
    public final String price;

    public SkuItem(String price) {
        this.price = price;
    }
}
