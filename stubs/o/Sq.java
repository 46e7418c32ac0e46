// Stand-in for Firebase Storage's StorageMetadata: an object's content type (IconCompatParcelizer)
// and, once stored, its updated time as RFC 3339 text (MediaMetadataCompat).
package o;

import org.json.JSONException;
import org.json.JSONObject;

public class Sq {
    public IconCompatParcelizer<String> IconCompatParcelizer = new IconCompatParcelizer<>(null, false);
    public String MediaMetadataCompat;

    public Sq() {
    }

    /** A copy; the updated time, which only storage sets, is kept only for metadata from JSON. */
    public Sq(Sq original, boolean fromJson, byte unused) {
        IconCompatParcelizer = original.IconCompatParcelizer;
        if (fromJson) {
            MediaMetadataCompat = original.MediaMetadataCompat;
        }
    }

    /** The values the user set, as JSON. */
    JSONObject userValues() throws JSONException {
        JSONObject json = new JSONObject();
        if (IconCompatParcelizer.userProvided) {
            json.put("contentType", IconCompatParcelizer.value);
        }
        return json;
    }

    static Sq fromJson(JSONObject json) {
        CustomActionResultReceiver builder = new CustomActionResultReceiver();
        builder.MediaBrowserCompat$CustomActionResultReceiver = true;
        builder.write.IconCompatParcelizer = new IconCompatParcelizer<>(json.optString("contentType", null), false);
        builder.write.MediaMetadataCompat = json.optString("updated", null);
        return new Sq(builder.write, builder.MediaBrowserCompat$CustomActionResultReceiver, (byte) 0);
    }

    /** A value and whether the user set it. */
    public static class IconCompatParcelizer<T> {
        final T value;
        final boolean userProvided;

        public IconCompatParcelizer(T value, boolean userProvided) {
            this.value = value;
            this.userProvided = userProvided;
        }
    }

    /** Builder: write is the metadata, MediaBrowserCompat$CustomActionResultReceiver whether it comes from JSON. */
    public static class CustomActionResultReceiver {
        public final Sq write = new Sq();
        public boolean MediaBrowserCompat$CustomActionResultReceiver;
    }
}
