// Stand-in for AndroidX WorkManager's Data: the key/value input and output of a work request.
package androidx.work;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Data {
    /** WorkManager's limit for serialised data. */
    private static final int MAX_BYTES = 10 * 1024;
    private static final List<Class<?>> TYPES = Arrays.asList(Boolean.class, Integer.class,
            Long.class, Float.class, Double.class, String.class, String[].class);

    public final Map<String, Object> values;

    public Data(Map<String, Object> values) {
        this.values = new HashMap<>(values);
    }

    /** The string under a key, or null. */
    public String getString(String key) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : null;
    }

    /**
     * Serialises the data (toByteArray). Throws IllegalArgumentException for a value of a type work
     * data cannot hold and IllegalStateException for data of more than 10240 bytes.
     */
    public static byte[] toByteArrayInternal(Data data) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeInt(data.values.size());
            for (Map.Entry<String, Object> entry : data.values.entrySet()) {
                Object value = entry.getValue();
                if (value != null && !TYPES.contains(value.getClass())) {
                    throw new IllegalArgumentException("Key " + entry.getKey() + " has invalid type " + value.getClass());
                }
                out.writeUTF(entry.getKey());
                out.writeObject(value);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        if (bytes.size() > MAX_BYTES) {
            throw new IllegalStateException("Data cannot occupy more than " + MAX_BYTES + " bytes when serialized");
        }
        return bytes.toByteArray();
    }

    /** Data builder. */
    public static class Builder {
        public final Map<String, Object> values = new HashMap<>();
    }
}
