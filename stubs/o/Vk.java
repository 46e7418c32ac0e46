// Stand-in for ML Kit's TranslateLanguage (not served here): the language named by a BCP-47 tag.
package o;

import java.util.Locale;

public final class Vk {
    private Vk() {
    }

    /** The tag's language code, or null when the tag names none. */
    public static String write(String tag) {
        String language = Locale.forLanguageTag(tag).getLanguage();
        return language.isEmpty() ? null : language;
    }
}
