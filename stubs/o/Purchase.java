// Stand-in for the Play Billing Library's Purchase: a purchase in Play's JSON format (productId,
// purchaseTime, purchaseState, purchaseToken, ...).
package o;

import org.json.JSONObject;

public class Purchase {
    /** Values of purchaseState. */
    public static final int PURCHASED = 0;
    public static final int PENDING = 2;

    public final JSONObject json;

    public Purchase(JSONObject json) {
        this.json = json;
    }

    /** The state the store reports; -1 when the JSON has none. */
    public int getPurchaseState() {
        return json.optInt("purchaseState", -1);
    }
}
