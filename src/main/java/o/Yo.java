package o;

/** One language of the offline languages screen. */
public class Yo {
    /** The shown name. */
    public String read;
    /** The language code (BCP-47). */
    public String MediaBrowserCompat$CustomActionResultReceiver;
    /** Whether its translation model is downloaded. */
    public boolean write;
}
