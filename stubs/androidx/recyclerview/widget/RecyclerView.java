// Stand-in for AndroidX RecyclerView (an AAR, not on this build's class path): a scrolling list
// whose rows the adapter creates and binds and the layout manager arranges. Scroll listeners hear
// of every scroll, and of every new layout with a distance of zero.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RecyclerView extends ScrollView {
    /** The adapter; null until setAdapter. */
    public Adapter adapter;
    /** The scroll listeners; whoever adds the first creates the list. */
    public List<OnScrollListener> scrollListeners;
    private LayoutManager layoutManager;
    final LinearLayout content;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setLayoutManager(LayoutManager manager) {
        layoutManager = manager;
        manager.list = this;
        fill();
    }

    public void setAdapter(Adapter newAdapter) {
        if (adapter != null) {
            adapter.observable.lists.remove(this);
        }
        adapter = newAdapter;
        newAdapter.observable.lists.add(this);
        fill();
    }

    /** Creates and binds a row for every item and hands them to the layout manager. */
    @SuppressWarnings("unchecked")
    void fill() {
        content.removeAllViews();
        if (adapter == null || layoutManager == null) {
            return;
        }
        List<View> rows = new ArrayList<>();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            ViewHolder holder = adapter.onCreateViewHolder(content, adapter.getItemViewType(position));
            adapter.onBindViewHolder(holder, position);
            rows.add(holder.itemView);
        }
        layoutManager.rows = rows;
        layoutManager.arrange(content, rows);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        post(() -> dispatchScrolled(0, 0));
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        dispatchScrolled(x - oldX, y - oldY);
    }

    private void dispatchScrolled(int dx, int dy) {
        if (scrollListeners != null) {
            for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
                listener.onScrolled(this, dx, dy);
            }
        }
    }

    /** Gives the list its rows. */
    public abstract static class Adapter<VH extends ViewHolder> {
        /** Tells the lists that show this adapter that its data changed. */
        final AdapterDataObservable observable = new AdapterDataObservable();

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public final void notifyDataSetChanged() {
            observable.notifyChanged();
        }
    }

    public static final class AdapterDataObservable {
        final List<RecyclerView> lists = new ArrayList<>();

        /** Data changed: every list showing the adapter makes its rows again. */
        public void notifyChanged() {
            for (RecyclerView list : new ArrayList<>(lists)) {
                list.fill();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    /** Places the rows. */
    public abstract static class LayoutManager {
        RecyclerView list;
        List<View> rows = Collections.emptyList();

        /** Adds the rows, in adapter order, to the list's content. */
        protected abstract void arrange(LinearLayout content, List<View> rows);

        /** The position of the last row whose top lies above the list's bottom edge, or -1. */
        public int findLastVisibleItemPosition() {
            int bottom = list.getScrollY() + list.getHeight();
            int last = -1;
            for (int position = 0; position < rows.size(); position++) {
                int top = 0;
                for (View view = rows.get(position); view != list.content && view != null; view = (View) view.getParent()) {
                    top += view.getTop();
                }
                if (top < bottom) {
                    last = position;
                }
            }
            return last;
        }
    }

    public interface OnScrollListener {
        void onScrolled(RecyclerView list, int dx, int dy);
    }
}
