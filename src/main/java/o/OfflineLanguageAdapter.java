/*
 * Binds each OfflineLanguage in the public languages list to a row inflated from
 * download_language_row, showing its name and downloaded state. Of the two buttons, only the one
 * that fits the downloaded flag is enabled. Both buttons pass the language and the position it was
 * bound at to the listener. Callers fill languages themselves and must notify the adapter after
 * changing it; setDownloaded does this for a single flag.
 */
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
public class OfflineLanguageAdapter extends RecyclerView.Adapter<OfflineLanguageAdapter.Row> {
    public final ArrayList<OfflineLanguage> languages = new ArrayList<>();
    private final Listener listener;

    public OfflineLanguageAdapter(Listener listener) {
        this.listener = listener;
    }

    /** Sets the downloaded flag of the row at this position and shows it again. */
    public void setDownloaded(int position, boolean downloaded) {
        languages.get(position).downloaded = downloaded;
        // Notifies the whole list rather than one row, so every row is bound again and every click
        // handler receives a current position.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Row(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.download_language_row, parent, false));
    }

    @Override
    public void onBindViewHolder(Row row, final int position) {
        final OfflineLanguage language = languages.get(position);
        row.name.setText(language.name);
        row.status.setText(language.downloaded ? R.string.language_downloaded : R.string.language_not_downloaded);
        // Download is enabled only while the language is not downloaded, and delete only while it
        // is, so each row offers just the action its state allows.
        row.download.setEnabled(!language.downloaded);
        row.delete.setEnabled(language.downloaded);
        row.download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDownloadClicked(language, position);
            }
        });
        row.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDeleteClicked(language, position);
            }
        });
    }

    /**
     * Looks up its four views once per inflated layout, so binding a recycled row only sets text,
     * enabled state and listeners.
     */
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

    /** Hears the row buttons: download and delete. */
    public interface Listener {
        void onDownloadClicked(OfflineLanguage language, int position);

        void onDeleteClicked(OfflineLanguage language, int position);
    }
}
