package o;

/**
 * Scroll listener of the skins list: when the last row shows and nothing is loading, asks for more
 * skins. A new layout of as many rows as at the last ask (no scroll) does not ask again, so after a
 * failed load the user scrolls to the end to try again.
 */
public final class Yx$2 implements CacheDispatcher$WaitingRequestManager.OnScrollListener {
    private final Yx adapter;
    private int countAsked = -1;

    public Yx$2(Yx adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onScrolled(CacheDispatcher$WaitingRequestManager list, int dx, int dy) {
        int count = adapter.getItemCount();
        if (adapter.read || (dy == 0 && count == countAsked)) {
            return;
        }
        if (adapter.MediaBrowserCompat$CustomActionResultReceiver.findLastVisibleItemPosition() == count - 1) {
            countAsked = count;
            adapter.loadMoreListener.IconCompatParcelizer();
        }
    }
}
