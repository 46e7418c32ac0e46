// Stand-in for AndroidX RecyclerView's LinearLayoutManager: one row under the other.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    private boolean reverseLayout;

    /** The rows are laid out in the list's own view, so the context is not kept. */
    public LinearLayoutManager(Context context) {
    }

    /** Reverse layout: the last item on top. */
    public void setReverseLayout(boolean reverse) {
        reverseLayout = reverse;
    }

    @Override
    protected void arrange(LinearLayout content, List<View> rows) {
        for (int i = 0; i < rows.size(); i++) {
            content.addView(rows.get(reverseLayout ? rows.size() - 1 - i : i));
        }
    }
}
