// Stand-in for ML Kit's TranslateRemoteModel (not served here): the translation model of one
// language, and its builder.
package o;

public class Vl {
    private final String language;

    public Vl(String language, byte unused) {
        this.language = language;
    }

    public String getLanguage() {
        return language;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Vl && language.equals(((Vl) other).language);
    }

    @Override
    public int hashCode() {
        return language.hashCode();
    }

    /** Builder; field {@code write} is the language. */
    public static class read {
        public String write;

        public read(String language) {
            write = language;
        }
    }
}
