package o;

/**
 * One shortcut: its row id (null until stored), the shortcut word and its replacement.
 */
public class ShortcutWord {
    public Integer id;
    public String word;
    public String replacement;
}
