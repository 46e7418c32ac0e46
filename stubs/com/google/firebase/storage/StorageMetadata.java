// Stand-in for Firebase Storage's StorageMetadata: an object's content type (contentType)
// and, once stored, its updated time as RFC 3339 text (updatedTime).
package com.google.firebase.storage;

import org.json.JSONException;
import org.json.JSONObject;

public class StorageMetadata {
    public MetadataValue<String> contentType = new MetadataValue<>(null, false);
    public String updatedTime;

    public StorageMetadata() {
    }

    /** A copy; the updated time, which only storage sets, is kept only for metadata from JSON. */
    public StorageMetadata(StorageMetadata original, boolean fromJson, byte unused) {
        contentType = original.contentType;
        if (fromJson) {
            updatedTime = original.updatedTime;
        }
    }

    /** The values the user set, as JSON. */
    JSONObject userValues() throws JSONException {
        JSONObject json = new JSONObject();
        if (contentType.userProvided) {
            json.put("contentType", contentType.value);
        }
        return json;
    }

    static StorageMetadata fromJson(JSONObject json) {
        Builder builder = new Builder();
        builder.fromJson = true;
        builder.metadata.contentType = new MetadataValue<>(json.optString("contentType", null), false);
        builder.metadata.updatedTime = json.optString("updated", null);
        return new StorageMetadata(builder.metadata, builder.fromJson, (byte) 0);
    }

    /** A value and whether the user set it. */
    public static class MetadataValue<T> {
        final T value;
        final boolean userProvided;

        public MetadataValue(T value, boolean userProvided) {
            this.value = value;
            this.userProvided = userProvided;
        }
    }

    /** Builder: metadata is the metadata, fromJson whether it comes from JSON. */
    public static class Builder {
        public final StorageMetadata metadata = new StorageMetadata();
        public boolean fromJson;
    }
}
