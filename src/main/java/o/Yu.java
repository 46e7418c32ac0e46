package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvifen.keyboard.translate.R;

import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Rows of the offline languages screen: the name, whether it is downloaded, and a download and a
 * delete button that hand the language and its position to the listener.
 */
public class Yu extends RecyclerView.Adapter<Yu.Row> {
    public final ArrayList<Yo> RemoteActionCompatParcelizer = new ArrayList<>();
    private final CustomActionResultReceiver listener;

    public Yu(CustomActionResultReceiver listener) {
        this.listener = listener;
    }

    /** Sets the downloaded flag of the row at this position and shows it again. */
    public void MediaBrowserCompat$CustomActionResultReceiver(int position, boolean downloaded) {
        RemoteActionCompatParcelizer.get(position).write = downloaded;
        observable.notifyChanged();
    }

    @Override
    public int getItemCount() {
        return RemoteActionCompatParcelizer.size();
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Row(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.download_language_row, parent, false));
    }

    @Override
    public void onBindViewHolder(Row row, final int position) {
        final Yo language = RemoteActionCompatParcelizer.get(position);
        row.name.setText(language.read);
        row.status.setText(language.write ? R.string.language_downloaded : R.string.language_not_downloaded);
        row.download.setEnabled(!language.write);
        row.delete.setEnabled(language.write);
        row.download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.read(language, position);
            }
        });
        row.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.RemoteActionCompatParcelizer(language, position);
            }
        });
    }

    static final class Row extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView status;
        final View download;
        final View delete;

        Row(View view) {
            super(view);
            name = view.findViewById(R.id.language_name);
            status = view.findViewById(R.id.language_status);
            download = view.findViewById(R.id.language_download);
            delete = view.findViewById(R.id.language_delete);
        }
    }

    /** Hears the row buttons: download ({@code read}) and delete. */
    public interface CustomActionResultReceiver {
        void read(Yo language, int position);

        void RemoteActionCompatParcelizer(Yo language, int position);
    }
}
