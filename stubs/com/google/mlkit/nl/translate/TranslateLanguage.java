// Stand-in for ML Kit's TranslateLanguage (not served here): the language named by a BCP-47 tag.
package com.google.mlkit.nl.translate;

import java.util.Locale;

public final class TranslateLanguage {
    private TranslateLanguage() {
    }

    /** The tag's language code, or null when the tag names none. */
    public static String fromLanguageTag(String tag) {
        String language = Locale.forLanguageTag(tag).getLanguage();
        return language.isEmpty() ? null : language;
    }
}
