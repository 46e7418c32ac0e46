// SKELETON: to be completed by issue 9
package o;

import org.json.JSONObject;

public class SkuDetails {
    public final JSONObject json;

    public SkuDetails(JSONObject json) {
        this.json = json;
    }
}
