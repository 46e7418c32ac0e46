package o;

/** One language of the offline languages screen. */
public class OfflineLanguage {
    /** The shown name. */
    public String name;
    /** The language code (BCP-47). */
    public String code;
    /** Whether its translation model is downloaded. */
    public boolean downloaded;
}
