// SKELETON: to be completed by issue 8
package o;

public class Sq {
    public IconCompatParcelizer<String> IconCompatParcelizer;
    public String MediaMetadataCompat;

    public Sq() {
    }

    public Sq(Sq original, boolean fromJson, byte unused) {
    }

    public static class IconCompatParcelizer<T> {
        public IconCompatParcelizer(T value, boolean userProvided) {
        }
    }

    public static class CustomActionResultReceiver {
        public final Sq write = new Sq();
        public boolean MediaBrowserCompat$CustomActionResultReceiver;
    }
}
