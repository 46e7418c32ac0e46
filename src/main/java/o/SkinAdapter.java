package o;

import android.content.Context;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.ralvifen.keyboard.translate.R;

import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter of the skins list: a row per skin (its name, a check mark on the selected one, a
 * download mark on those not yet on the phone) and, while more skins load, a loading row at the end.
 */
public class SkinAdapter extends RecyclerView.Adapter<SkinAdapter.Row> {
    /** The list's layout manager. */
    public GridLayoutManager layoutManager;
    /** Id of the selected skin; starts as the stored layout. */
    public String selectedId;
    /** Loading more skins: the loading row shows. */
    public boolean loading;
    private final Context context;
    private final ArrayList<Skin> skins;
    final LoadMoreListener loadMoreListener;
    private final OnSkinClickListener clickListener;

    public SkinAdapter(Context context, ArrayList<Skin> skins, LoadMoreListener loadMoreListener, OnSkinClickListener clickListener) {
        this.context = context;
        this.skins = skins;
        this.loadMoreListener = loadMoreListener;
        this.clickListener = clickListener;
        selectedId = PreferenceManager.getDefaultSharedPreferences(context)
                .getString("pref_keyboard_layout", null);
    }

    /** Shows or hides the loading row. */
    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyDataSetChanged();
    }

    /** View type at a position: the skin's, or 0 for the loading row. */
    public int getViewType(int position) {
        return position < skins.size() ? skins.get(position).viewType : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return getViewType(position);
    }

    @Override
    public int getItemCount() {
        return skins.size() + (loading ? 1 : 0);
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new Row(new ProgressBar(context));
        }
        return new Row(LayoutInflater.from(context).inflate(R.layout.skin_row, parent, false));
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        if (position >= skins.size()) {
            return;
        }
        final Skin skin = skins.get(position);
        boolean selected = skin.id.equals(selectedId);
        TextView name = row.itemView.findViewById(R.id.skin_name);
        TextView state = row.itemView.findViewById(R.id.skin_state);
        name.setText(skin.displayName);
        state.setText(selected ? context.getString(R.string.check_mark)
                : skin.onDevice ? "" : context.getString(R.string.skin_download));
        row.itemView.setBackgroundColor(selected ? context.getResources().getColor(R.color.skin_selected) : Color.TRANSPARENT);
        row.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onSkinClick(skin);
            }
        });
    }

    static final class Row extends RecyclerView.ViewHolder {
        Row(View view) {
            super(view);
        }
    }

    /**
     * Scroll listener of the skins list: when the last row shows and nothing is loading, asks for more
     * skins. A new layout of as many rows as at the last ask (no scroll) does not ask again, so after a
     * failed load the user scrolls to the end to try again.
     */
    public static final class LoadMoreScrollListener implements RecyclerView.OnScrollListener {
        private final SkinAdapter adapter;
        private int countAsked = -1;

        public LoadMoreScrollListener(SkinAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onScrolled(RecyclerView list, int dx, int dy) {
            int count = adapter.getItemCount();
            if (adapter.loading || (dy == 0 && count == countAsked)) {
                return;
            }
            if (adapter.layoutManager.findLastVisibleItemPosition() == count - 1) {
                countAsked = count;
                adapter.loadMoreListener.onLoadMore();
            }
        }
    }

    /** Asked for more skins when the end of the list shows. */
    public interface LoadMoreListener {
        void onLoadMore();
    }

    /** Told of a tapped skin. */
    public interface OnSkinClickListener {
        void onSkinClick(Skin skin);
    }
}
