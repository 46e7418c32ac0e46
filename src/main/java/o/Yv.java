package o;

/**
 * One shortcut: its row id (null until stored), the shortcut word and its replacement.
 */
public class Yv {
    public Integer IconCompatParcelizer;
    public String RemoteActionCompatParcelizer;
    public String read;
}
