// SKELETON: to be completed by issue 5
package o;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class Yu extends CacheDispatcher$WaitingRequestManager.Adapter<Yu.Row> {
    public final ArrayList<Yo> RemoteActionCompatParcelizer = new ArrayList<>();

    public Yu(CustomActionResultReceiver listener) {
    }

    public void MediaBrowserCompat$CustomActionResultReceiver(int position, boolean downloaded) {
    }

    @Override
    public int getItemCount() {
        return RemoteActionCompatParcelizer.size();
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

    public interface CustomActionResultReceiver {
        void read(Yo language, int position);

        void RemoteActionCompatParcelizer(Yo language, int position);
    }
}
