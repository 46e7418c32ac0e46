package o;

/**
 * A skin of the themes list: a built-in layout, a skin unpacked on the phone or one on the server.
 */
public class Skin {
    /** Id; built-in layouts have ids up to 13. */
    public String id;
    /** Name shown. */
    public String displayName;
    /** Skin name: the name of its zip and folder under files/skins. */
    public String name;
    /** Zip url. */
    public String zipUrl;
    /** Key text, hint and function key colours. */
    public String keyTextColor;
    public String keyHintColor;
    public String keyFuncColor;
    /** Preview url. */
    public String previewUrl;
    /** View type in the list. */
    public int viewType;
    /** On the phone: needs no download. */
    public boolean onDevice;
}
