// Stand-in for the Play Billing Library's SkuDetails: a product's details in Play's JSON format
// (productId, type, title, price, description).
package o;

import org.json.JSONObject;

public class SkuDetails {
    public final JSONObject json;

    public SkuDetails(JSONObject json) {
        this.json = json;
    }
}
