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
public class Yx extends RecyclerView.Adapter<Yx.Row> {
    /** The list's layout manager. */
    public GridLayoutManager MediaBrowserCompat$CustomActionResultReceiver;
    /** Id of the selected skin; starts as the stored layout. */
    public String RemoteActionCompatParcelizer;
    /** Loading more skins: the loading row shows. */
    public boolean read;
    private final Context context;
    private final ArrayList<Yz> skins;
    final read loadMoreListener;
    private final RemoteActionCompatParcelizer clickListener;

    public Yx(Context context, ArrayList<Yz> skins, read loadMoreListener, RemoteActionCompatParcelizer clickListener) {
        this.context = context;
        this.skins = skins;
        this.loadMoreListener = loadMoreListener;
        this.clickListener = clickListener;
        RemoteActionCompatParcelizer = PreferenceManager.getDefaultSharedPreferences(context)
                .getString("pref_keyboard_layout", null);
    }

    /** Shows or hides the loading row. */
    public void read(boolean loading) {
        read = loading;
        observable.notifyChanged();
    }

    /** View type at a position: the skin's, or 0 for the loading row. */
    public int write(int position) {
        return position < skins.size() ? skins.get(position).MediaBrowserCompat$SearchResultReceiver : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return write(position);
    }

    @Override
    public int getItemCount() {
        return skins.size() + (read ? 1 : 0);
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
        final Yz skin = skins.get(position);
        boolean selected = skin.MediaBrowserCompat$ItemReceiver.equals(RemoteActionCompatParcelizer);
        TextView name = row.itemView.findViewById(R.id.skin_name);
        TextView state = row.itemView.findViewById(R.id.skin_state);
        name.setText(skin.write);
        state.setText(selected ? context.getString(R.string.check_mark)
                : skin.MediaBrowserCompat$CustomActionResultReceiver ? "" : context.getString(R.string.skin_download));
        row.itemView.setBackgroundColor(selected ? context.getResources().getColor(R.color.skin_selected) : Color.TRANSPARENT);
        row.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.MediaBrowserCompat$CustomActionResultReceiver(skin);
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
        private final Yx adapter;
        private int countAsked = -1;

        public LoadMoreScrollListener(Yx adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onScrolled(RecyclerView list, int dx, int dy) {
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

    /** Asked for more skins when the end of the list shows. */
    public interface read {
        void IconCompatParcelizer();
    }

    /** Told of a tapped skin. */
    public interface RemoteActionCompatParcelizer {
        void MediaBrowserCompat$CustomActionResultReceiver(Yz skin);
    }
}
