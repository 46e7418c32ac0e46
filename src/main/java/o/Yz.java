// SKELETON: to be completed by issue 6
package o;

public class Yz {
    public String MediaBrowserCompat$ItemReceiver;
    public String write;
    public String read;
    public String IconCompatParcelizer;
    public String RemoteActionCompatParcelizer;
    public String MediaBrowserCompat$MediaItem;
    public String MediaDescriptionCompat;
    public String MediaMetadataCompat;
    public int MediaBrowserCompat$SearchResultReceiver;
    public boolean MediaBrowserCompat$CustomActionResultReceiver;
}
