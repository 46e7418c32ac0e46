// Stand-in for ML Kit's TranslateRemoteModel (not served here): the translation model of one
// language, and its builder.
package com.google.mlkit.nl.translate;

public class TranslateRemoteModel {
    private final String language;

    public TranslateRemoteModel(String language, byte unused) {
        this.language = language;
    }

    public String getLanguage() {
        return language;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TranslateRemoteModel && language.equals(((TranslateRemoteModel) other).language);
    }

    @Override
    public int hashCode() {
        return language.hashCode();
    }

    /** Builder of the model of one language. */
    public static class Builder {
        public String language;

        public Builder(String language) {
            this.language = language;
        }
    }
}
