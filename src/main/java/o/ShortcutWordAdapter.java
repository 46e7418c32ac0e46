/*
 * Binds a list of ShortcutWord entries to a RecyclerView, one shortcut_row view per entry showing
 * the word and its replacement in two text views. The adapter reads the list it was given on every
 * call, so a caller that changes that list must notify the adapter for rows to update.
 */
package o;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvifen.keyboard.translate.R;

import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Shows each shortcut word with its replacement.
 */
public class ShortcutWordAdapter extends RecyclerView.Adapter<ShortcutWordAdapter.Row> {
    private final Context context;
    private final ArrayList<ShortcutWord> shortcuts;

    public ShortcutWordAdapter(Context context, ArrayList<ShortcutWord> shortcuts) {
        this.context = context;
        this.shortcuts = shortcuts;
    }

    @Override
    public int getItemCount() {
        return shortcuts.size();
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        return new Row(LayoutInflater.from(context).inflate(R.layout.shortcut_row, parent, false));
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        ShortcutWord shortcut = shortcuts.get(position);
        row.word.setText(shortcut.word);
        row.replacement.setText(shortcut.replacement);
    }

    static final class Row extends RecyclerView.ViewHolder {
        final TextView word;
        final TextView replacement;

        /**
         * Looks up both text views once per row, so binding does not search the view tree again.
         */
        Row(View view) {
            super(view);
            word = view.findViewById(R.id.shortcut_word);
            replacement = view.findViewById(R.id.shortcut_replacement);
        }
    }
}
