// SKELETON: to be completed by issue 9
package o;

import org.json.JSONObject;

public class Purchase {
    public final JSONObject json;

    public Purchase(JSONObject json) {
        this.json = json;
    }
}
