package o;

/**
 * A skin of the themes list: a built-in layout, a skin unpacked on the phone or one on the server.
 */
public class Yz {
    /** Id; built-in layouts have ids up to 13. */
    public String MediaBrowserCompat$ItemReceiver;
    /** Name shown. */
    public String write;
    /** Skin name: the name of its zip and folder under files/skins. */
    public String read;
    /** Zip url. */
    public String IconCompatParcelizer;
    /** Key text, hint and function key colours. */
    public String RemoteActionCompatParcelizer;
    public String MediaBrowserCompat$MediaItem;
    public String MediaDescriptionCompat;
    /** Preview url. */
    public String MediaMetadataCompat;
    /** View type in the list. */
    public int MediaBrowserCompat$SearchResultReceiver;
    /** On the phone: needs no download. */
    public boolean MediaBrowserCompat$CustomActionResultReceiver;
}
