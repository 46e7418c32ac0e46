/*
 * Shows the stored shortcut words in a RecyclerView and lets the user add new ones through a
 * dialog. The adapter is built over the shortcuts field itself. loadShortcuts empties and refills
 * that same list from ShortcutsDatabaseHelper, then notifies the adapter, so the list object must
 * never be replaced. A save writes one row to tbl_shortcuts and then calls loadShortcuts to
 * refresh the view. The help dialog opens on the first visit, tracked by the is_help_shortcut
 * preference, and again from the menu.
 */
package com.ralvifen.keyboard.translate;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;
import o.ShortcutsDatabaseHelper;
import o.ShortcutWord;
import o.ShortcutWordAdapter;
import androidx.appcompat.widget.Toolbar;

/**
 * Lists the user's shortcut words and their replacements as stored by ShortcutsDatabaseHelper, with dialogs to add a
 * shortcut and to show help.
 */
public class ShortcutsWord extends AppCompatActivity {
    private SharedPreferences prefs;
    private RecyclerView recyclerView;
    private ShortcutWordAdapter adapter;
    /**
     * Shared with the adapter: it is refilled in place by loadShortcuts and never reassigned, so
     * both always see the same list.
     */
    private ArrayList<ShortcutWord> shortcuts = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shortcutsword);
        // getSupportActionBar() returns null when the theme has no action bar. The exception that
        // follows is swallowed, so the screen still opens.
        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().show();
        } catch (Exception ignored) {
        }
        this.recyclerView = findViewById(R.id.recycler_custom_short_word);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setReverseLayout(false);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        this.adapter = new ShortcutWordAdapter(this, this.shortcuts);
        this.recyclerView.setAdapter(this.adapter);
        // Must run after the adapter is set, since loadShortcuts calls notifyDataSetChanged on it.
        loadShortcuts();
        this.prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Only below API 21 is the toolbar made visible and passed to setSupportActionBar. Errors
        // there are ignored.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            try {
                Toolbar toolbar = findViewById(R.id.toolbar);
                toolbar.setVisibility(View.VISIBLE);
                setSupportActionBar(toolbar);
            } catch (Exception ignored) {
            }
        }
        // The flag is written right after the dialog is shown, not when it is dismissed, so
        // leaving the screen with the dialog still open counts as seen.
        if (!this.prefs.getBoolean("is_help_shortcut", false)) {
            showHelpDialog();
            SharedPreferences.Editor edit = this.prefs.edit();
            edit.putBoolean("is_help_shortcut", true);
            edit.apply();
        }
    }

    /**
     * Rebuilds the shown list from the database on every call, so calling it again after a save
     * leaves no duplicate entries.
     */
    final void loadShortcuts() {
        if (this.shortcuts.size() > 0) {
            this.shortcuts.clear();
        }
        List<ShortcutWord> stored = new ShortcutsDatabaseHelper(this).getAllShortcuts();
        // Newest entries first
        for (int size = stored.size() - 1; size >= 0; size--) {
            ShortcutWord shortcutWord = stored.get(size);
            // Each entry is copied into a new ShortcutWord, so the shown list shares no objects
            // with the list returned by ShortcutsDatabaseHelper.
            ShortcutWord shortcutWord2 = new ShortcutWord();
            shortcutWord2.id = shortcutWord.id;
            shortcutWord2.word = shortcutWord.word;
            shortcutWord2.replacement = shortcutWord.replacement;
            this.shortcuts.add(shortcutWord2);
        }
        this.adapter.notifyDataSetChanged();
    }

    private void showHelpDialog() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.shortcut_dialog_layout, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        String string = getResources().getString(R.string.dialog_title_help_shortcuts);
        builder.params.title = string;
        String string2 = getResources().getString(R.string.dialog_help_shortcuts);
        builder.params.message = string2;
        builder.create();
        String string3 = getResources().getString(R.string.ok);
        DialogInterface.OnClickListener okListener = new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
            }
        };
        builder.params.positiveButtonText = string3;
        builder.params.positiveButtonListener = okListener;
        builder.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_shortcut, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Home acts as the back button, and the add and help items open their dialogs. In every
        // case, the result of the superclass handler is returned.
        if (id != android.R.id.home) {
            if (id != R.id.action_add_shortcut) {
                if (id == R.id.action_help_shortcut) {
                    showHelpDialog();
                }
            } else {
                View inflate = LayoutInflater.from(this).inflate(R.layout.shortcut_dialog_layout, null);
                final EditText editText = inflate.findViewById(R.id.et_shortcut_word);
                final EditText editText2 = inflate.findViewById(R.id.et_replace_word);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                String string = getResources().getString(R.string.menu_add_shortcuts);
                builder.params.title = string;
                builder.params.view = inflate;
                builder.create();
                String string2 = getResources().getString(R.string.btn_save_shortcuts);
                DialogInterface.OnClickListener saveListener = new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialogInterface, int i) {
                        // An empty shortcut or replacement stops the save with an error toast.
                        // Text made only of spaces is not empty, so it passes this check and is
                        // stored.
                        if (editText.getText().toString().equals("") || editText2.getText().toString().equals("")) {
                            Toast.makeText(ShortcutsWord.this, ShortcutsWord.this.getResources().getString(R.string.toast_error_save_shortcuts), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        ShortcutsDatabaseHelper dBManager = new ShortcutsDatabaseHelper(ShortcutsWord.this);
                        ShortcutWord shortcutWord = new ShortcutWord();
                        shortcutWord.word = editText.getText().toString();
                        shortcutWord.replacement = editText2.getText().toString();
                        // The shortcut word goes into _key and its replacement into _value. After
                        // the close, loadShortcuts reads the table again through a new helper, so
                        // the new row appears in the list.
                        SQLiteDatabase writableDatabase = dBManager.getWritableDatabase();
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("_id", shortcutWord.id);
                        contentValues.put("_key", shortcutWord.word);
                        contentValues.put("_value", shortcutWord.replacement);
                        writableDatabase.insert("tbl_shortcuts", null, contentValues);
                        writableDatabase.close();
                        Toast.makeText(ShortcutsWord.this, ShortcutsWord.this.getResources().getString(R.string.toast_save_new_shortcuts), Toast.LENGTH_SHORT).show();
                        ShortcutsWord.this.loadShortcuts();
                    }
                };
                builder.params.positiveButtonText = string2;
                builder.params.positiveButtonListener = saveListener;
                String string3 = getResources().getString(R.string.btn_cancle_shortcuts);
                // Cancel does nothing beyond the dialog's own dismissal, so the typed text is
                // discarded.
                DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialogInterface, int i) {
                    }
                };
                builder.params.negativeButtonText = string3;
                builder.params.negativeButtonListener = cancelListener;
                builder.show();
            }
        } else {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
