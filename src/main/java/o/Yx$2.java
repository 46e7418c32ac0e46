// SKELETON: to be completed by issue 6
package o;

public final class Yx$2 implements CacheDispatcher$WaitingRequestManager.OnScrollListener {
    public Yx$2(Yx adapter) {
    }

    @Override
    public void onScrolled(CacheDispatcher$WaitingRequestManager list, int dx, int dy) {
    }
}
