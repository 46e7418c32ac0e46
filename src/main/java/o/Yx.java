// SKELETON: to be completed by issue 6
package o;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;

public class Yx extends CacheDispatcher$WaitingRequestManager.Adapter<Yx.Row> {
    public GridLayoutManager MediaBrowserCompat$CustomActionResultReceiver;
    public String RemoteActionCompatParcelizer;
    public boolean read;
    private final ArrayList<Yz> skins;

    public Yx(Context context, ArrayList<Yz> skins, read loadMoreListener, RemoteActionCompatParcelizer clickListener) {
        this.skins = skins;
    }

    public void read(boolean loading) {
    }

    public int write(int position) {
        return skins.get(position).MediaBrowserCompat$SearchResultReceiver;
    }

    @Override
    public int getItemCount() {
        return skins.size();
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Row(new View(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
    }

    static final class Row extends CacheDispatcher$WaitingRequestManager.ViewHolder {
        Row(View view) {
            super(view);
        }
    }

    public interface read {
        void IconCompatParcelizer();
    }

    public interface RemoteActionCompatParcelizer {
        void MediaBrowserCompat$CustomActionResultReceiver(Yz skin);
    }
}
