// Stand-in for AndroidX RecyclerView's GridLayoutManager: rows of two spans, each item as wide as
// the spans its span-size lookup gives it.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

public class GridLayoutManager extends RecyclerView.LayoutManager {
    private static final int SPAN_COUNT = 2;
    private final Context context;
    /** The span-size lookup; every item takes one span unless it is replaced. */
    public SpanSizeLookup spanSizeLookup = new SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            return 1;
        }
    };

    public GridLayoutManager(Context context) {
        this.context = context;
    }

    @Override
    protected void arrange(LinearLayout content, List<View> rows) {
        LinearLayout line = null;
        int used = SPAN_COUNT;
        for (int position = 0; position < rows.size(); position++) {
            int spans = spanSizeLookup.getSpanSize(position);
            if (used + spans > SPAN_COUNT) {
                line = new LinearLayout(context);
                line.setWeightSum(SPAN_COUNT);
                content.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                used = 0;
            }
            line.addView(rows.get(position), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, spans));
            used += spans;
        }
    }

    /** How many spans the item at a position takes. */
    public abstract static class SpanSizeLookup {
        public abstract int getSpanSize(int position);
    }
}
