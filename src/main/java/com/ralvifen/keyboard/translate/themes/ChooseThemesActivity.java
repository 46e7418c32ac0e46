/*
 * Lists keyboard skins and applies the one the user picks by writing the default shared
 * preferences. The list starts with built-in layout names from a string array, then skins unpacked
 * under files/skins, and gains server skins when the adapter asks for more, fetched once per
 * successful parse by a background worker. A picked skin with id 13 or lower is written straight
 * away; a higher id is applied from an existing zip or after chained download and unzip workers
 * finish. skinItems is the same list the adapter shows, and themeDialog, opened on each click, is
 * closed by whichever path applies the skin.
 */
package com.ralvifen.keyboard.translate.themes;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.GridLayoutManager;

import com.ralvifen.keyboard.translate.LatinIME;
import com.ralvifen.keyboard.translate.R;
import com.ralvifen.keyboard.translate.workers.DownloadSkinFileWorker;
import com.ralvifen.keyboard.translate.workers.GetSkinsListWorker;
import com.ralvifen.keyboard.translate.workers.UnzipSkinFileWorker;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Collections;

import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.app.AppCompatActivity;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import androidx.appcompat.app.AlertDialog;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkRequest;
import androidx.work.WorkManager;
import o.SkinsListObserver;
import o.SkinUnzipObserver;
import o.SkinAdapter;
import o.Skin;
import androidx.work.impl.WorkManagerImpl;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Serves as the adapter's load-more and click listener, so the adapter calls back into this
 * activity for both.
 */
public class ChooseThemesActivity extends AppCompatActivity implements SkinAdapter.LoadMoreListener, SkinAdapter.OnSkinClickListener {

    private RecyclerView recyclerView;
    private GridLayoutManager layoutManager;
    private SkinAdapter skinAdapter;
    private ArrayList<Skin> skinItems = new ArrayList<>();
    private AlertDialog themeDialog;
    /**
     * Stays true until a server response parses, so a failed or empty fetch lets the next
     * load-more try again.
     */
    private boolean loadSkinsFromServer = true;
    private WorkManagerImpl workManager;

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.skin_activity);
        recyclerView = findViewById(R.id.recycler_skin);
        layoutManager = new GridLayoutManager(this);
        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().show();
        } catch (Exception ignore) { }
        skinAdapter = new SkinAdapter(this, skinItems, this, this);
        workManager = WorkManager.getInstance(this);
        // Items of viewType 1 take two spans and viewType 0 items take one, so the adapter's view
        // type decides how wide each cell is.
        layoutManager.spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
            @Override
            public final int getSpanSize(int i) {
                int viewType = skinAdapter.getViewType(i);
                if (viewType == 1) {
                    return 2;
                } else if (viewType == 0) {
                    return 1;
                } else {
                    return -1;
                }
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(skinAdapter);
        workManager = WorkManager.getInstance(this);

        // The list is emptied before rebuilding so built-in layouts always come first and ids
        // match their array positions.
        if (skinItems.size() > 0) {
            skinItems.clear();
        }
        String[] skinName = getResources().getStringArray(R.array.keyboard_layout_modes);
        // Built-in ids are their array indexes as strings, so a five-entry array gives ids "0" to
        // "4"; onSkinClick treats every id up to 13 as built-in.
        for (int i = 0; i < skinName.length; i++) {
            Skin builtIn = new Skin();
            builtIn.id = String.valueOf(i);
            builtIn.displayName = skinName[i];
            builtIn.name = skinName[i];
            builtIn.viewType = 1;
            builtIn.onDevice = true;
            skinItems.add(builtIn);
        }
        try {
            String filesDir = getFilesDir().getAbsolutePath();
            // Every entry of files/skins that holds a readable info.json becomes a list item, and
            // entries without one are skipped.
            File skinFilesdir = new File(filesDir + "/skins");
            if (skinFilesdir.exists()) {
                if (skinFilesdir.isDirectory()) {
                    File[] files = skinFilesdir.listFiles();
                    // Zip files kept in the same folder have no info.json under them and are
                    // skipped; a null listFiles result is caught below, leaving only the
                    // built-ins.
                    for (File skinFile : files) {
                        File infoFile = new File(skinFile.getAbsoluteFile(), "info.json");
                        if (infoFile.exists()) {
                            JSONObject info = readJson(infoFile);
                            // A missing, unreadable or malformed info.json yields null, and that
                            // folder is left out instead of stopping the scan.
                            if (info == null) continue;
                            Skin skin = new Skin();
                            skin.id = info.optString("skin_id");
                            // The system locale, not the app's, picks the Arabic name; every other
                            // language falls back to the English name.
                            if (Resources.getSystem().getConfiguration().locale.getLanguage().equals("ar")) {
                                skin.displayName = info.optString("skin_screen_name_ar");
                            } else {
                                skin.displayName = info.optString("skin_screen_name_en");
                            }
                            skin.name = info.optString("skin_name");
                            skin.keyTextColor = info.optString("keyTextColor");
                            skin.keyHintColor = info.optString("keyHintColor");
                            skin.keyFuncColor = info.optString("keyFuncColor");
                            skin.previewUrl = info.optString("skin_preview_url");
                            skin.viewType = 1;
                            skin.onDevice = true;
                            skinItems.add(skin);
                        }
                    }
                    skinAdapter.notifyDataSetChanged();
                } else {
                    // A plain file sitting where the skins folder should be is deleted.
                    skinFilesdir.delete();
                }
            }
        } catch (Exception ignore) { }
        // The adapter gets the grid manager and a scroll listener, so it can track scrolling and
        // call onLoadMore through LoadMoreListener.
        skinAdapter.layoutManager = layoutManager;
        SkinAdapter.LoadMoreScrollListener scrollListener = new SkinAdapter.LoadMoreScrollListener(skinAdapter);
        // The scroll listener list is created on first use.
        if (recyclerView.scrollListeners == null) recyclerView.scrollListeners = new ArrayList<>();
        recyclerView.scrollListeners.add(scrollListener);
        skinAdapter.notifyDataSetChanged();
    }

    /**
     * Joins the lines without newlines, which still parses because JSON treats line breaks as
     * whitespace outside strings. Any Throwable, including I/O and parse errors, gives null.
     */
    private static JSONObject readJson(File file) {
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            return new JSONObject(sb.toString());
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    public final void onLoadMore() {
        if (loadSkinsFromServer) {
            skinAdapter.setLoading(true);
            final WorkRequest request = new OneTimeWorkRequest.Builder(GetSkinsListWorker.class).build();
            workManager.enqueue(Collections.singletonList(request));
            // The observer is tied to this activity's lifecycle, so LiveData stops delivering
            // updates once the activity is destroyed.
            workManager.getWorkInfoByIdLiveData(request.id).observe(this, new SkinsListObserver(this));
        }
    }

    /**
     * Handles updates for the list request. Only finished states count, and success, failure and
     * cancellation are all finished, so each one ends the loading indicator.
     */
    public static void onSkinsListWorkInfo(ChooseThemesActivity activity, WorkInfo workInfo) {
        if (workInfo.state.isFinished()) {
            // The response is read under this exact key; when the worker set none, the string is
            // null and the parse below throws.
            String skinResponse = workInfo.outputData.getString("skins_list_respone");
            // Once the activity is finishing, the result is dropped without touching the adapter.
            if (!activity.isFinishing()) {
                activity.skinAdapter.setLoading(false);
                try {
                    JSONArray skins = (new JSONObject(skinResponse)).getJSONArray("skins");
                    // Entries join the list only once every entry has parsed.
                    ArrayList<Skin> fetched = new ArrayList<>();
                    for (int j = 0; j < skins.length(); j++) {
                        JSONObject skin = skins.getJSONObject(j);
                        // Skins whose folder already exists under files/skins were listed from
                        // info.json in onCreate, so they are skipped here to avoid duplicates.
                        if (!new File(activity.getFilesDir().toString() + "/skins/" + skin.optString("skin_name")).exists()) {
                            Skin skinItem = new Skin();
                            skinItem.zipUrl = skin.optString("skin_url");
                            skinItem.keyTextColor = skin.optString("keyTextColor");
                            skinItem.keyHintColor = skin.optString("keyHintColor");
                            skinItem.keyFuncColor = skin.optString("keyFuncColor");
                            skinItem.id = skin.optString("skin_id");
                            if (Resources.getSystem().getConfiguration().locale.getLanguage().equals("ar")) {
                                skinItem.displayName = skin.optString("skin_screen_name_ar");
                            } else {
                                skinItem.displayName = skin.optString("skin_screen_name_en");
                            }
                            skinItem.previewUrl = skin.optString("skin_preview_url");
                            skinItem.name = skin.optString("skin_name");
                            skinItem.viewType = 1;
                            fetched.add(skinItem);
                        }
                    }
                    activity.skinItems.addAll(fetched);
                    activity.skinAdapter.notifyDataSetChanged();
                    activity.skinAdapter.loading = false;
                    // From here on onLoadMore does nothing, so the server list is fetched at most
                    // once per activity after a successful parse.
                    activity.loadSkinsFromServer = false;
                } catch (Exception ignore) { }
            }
        }
    }

    /**
     * Opens a non-cancelable progress dialog, then takes one of three paths: write a built-in
     * layout, apply an already downloaded zip, or download and unzip first. Every id must be a
     * decimal integer string, since Integer.parseInt throws otherwise.
     */
    @Override
    public final void onSkinClick(final Skin skinItem) {

        ProgressBar progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        progressBar.setIndeterminate(true);

        LinearLayout layout = new LinearLayout(this);
        layout.addView(progressBar);
        layout.setPadding(50, 50, 50, 0);

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        // Back presses cannot close the dialog, so it stays up until the skin is applied.
        dialogBuilder.params.cancelable = false;
        String title = getResources().getString(R.string.dialog_theme_title);
        dialogBuilder.params.title = title;
        String msg = getResources().getString(R.string.dialog_theme_msg);
        dialogBuilder.params.message = msg;
        dialogBuilder.params.view = layout;
        themeDialog = dialogBuilder.create();
        themeDialog.show();

        // Ids above 13 take the file path; for example id "14" checks files/skins/<name>.zip,
        // while id "3" goes to the built-in branch.
        if (Integer.parseInt(skinItem.id) > 13) {
            if (new File(getFilesDir().toString() + "/skins/" + skinItem.name + ".zip").exists()) {
                applySkin(skinItem);
            } else {
                Data.Builder dataBuilder = new Data.Builder();
                dataBuilder.values.put("skin_url", skinItem.zipUrl);
                // The same input Data goes to both workers, so the download and unzip steps see
                // the same URL, folder and skin name.
                dataBuilder.values.put("skins_dir", getFilesDir().toString() + "/skins");
                dataBuilder.values.put("skin_name", skinItem.name);
                Data data = new Data(dataBuilder.values);
                Data.toByteArrayInternal(data);

                WorkRequest.Builder downloadBuilder = new OneTimeWorkRequest.Builder(DownloadSkinFileWorker.class);
                downloadBuilder.workSpec.input = data;
                OneTimeWorkRequest skinDownloadRequest = ((OneTimeWorkRequest.Builder)
                        downloadBuilder.getThis())
                        .build();

                WorkRequest.Builder unzipBuilder = new OneTimeWorkRequest.Builder(UnzipSkinFileWorker.class);
                unzipBuilder.workSpec.input = data;
                OneTimeWorkRequest unzipSkinFileWorkRequest = ((OneTimeWorkRequest.Builder)
                        unzipBuilder.getThis())
                        .build();

                // The unzip request runs only after the download succeeds; under WorkManager
                // chaining a failed download also marks the dependent unzip failed, so the
                // observer still sees a finished state.
                workManager.beginWith(Collections.singletonList(skinDownloadRequest))
                        .then(Collections.singletonList(unzipSkinFileWorkRequest))
                        .enqueue();

                // Watching the unzip request, the last link of the chain, applies the skin and
                // closes the dialog when the whole chain ends.
                workManager.getWorkInfoByIdLiveData(unzipSkinFileWorkRequest.id).observe(this, new SkinUnzipObserver(this, skinItem));
            }
        } else {
            // Only the layout id and name are written here; the colorwin, hint and func color
            // entries are left as they were.
            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(this).edit();
            edit.putString("pref_keyboard_layout", skinItem.id);
            edit.putString("pref_skin_name", skinItem.name);
            edit.putBoolean("IsCustom", false);
            edit.putBoolean("check_bg", false);
            edit.putBoolean("IsCustom_color_key", false);
            edit.putBoolean("IsCustom_bg_color_key", false);
            edit.putBoolean("IsCustom_bg_keyboard", false);
            edit.putInt("type_key", 0);
            edit.apply();
            skinAdapter.selectedId = skinItem.id;
            skinAdapter.notifyDataSetChanged();
            // When the keyboard service has no instance, the NullPointerException is reported to
            // Crashlytics instead of ending the click.
            try {
                if (LatinIME.instance.toolbarView != null)
                    LatinIME.instance.toolbarView = null;
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
            if (themeDialog != null) {
                if (themeDialog.isShowing()) {
                    themeDialog.dismiss();
                }
            }
        }
    }

    /**
     * Applies the skin on any finished state of the unzip work, whatever its outcome.
     */
    public static void onSkinUnzipWorkInfo(ChooseThemesActivity activity, Skin skinItem, WorkInfo workInfo) {
        if (workInfo.state.isFinished())
            activity.applySkin(skinItem);
    }

    /**
     * Shared by the existing-zip path and the unzip observer. It writes the skin's id, name and
     * colors, resets every custom-look flag and type_key to 0, then refreshes the selection and
     * closes the dialog.
     */
    private void applySkin(Skin skinItem) {
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(this).edit();
        edit.putString("pref_keyboard_layout", skinItem.id);
        edit.putString("pref_skin_name", skinItem.name);
        // Color.parseColor accepts only forms like "#RRGGBB", "#AARRGGBB" or a color name. An
        // empty or malformed keyTextColor stores none, so the keyboard's default key color shows.
        // The hint and func colors are stored as raw strings.
        try {
            edit.putInt("colorwin", Color.parseColor(skinItem.keyTextColor));
        } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
            edit.remove("colorwin");
        }
        edit.putString("Key_hint_color", skinItem.keyHintColor);
        edit.putString("Key_func_color", skinItem.keyFuncColor);
        edit.putBoolean("IsCustom", false);
        edit.putBoolean("check_bg", false);
        edit.putBoolean("IsCustom_color_key", false);
        edit.putBoolean("IsCustom_bg_color_key", false);
        edit.putBoolean("IsCustom_bg_keyboard", false);
        edit.putInt("type_key", 0);
        edit.apply();
        // The adapter's selected id is updated, and the full refresh lets the list redraw which
        // skin is picked.
        skinAdapter.selectedId = skinItem.id;
        skinAdapter.notifyDataSetChanged();
        try {
            if (LatinIME.instance.toolbarView != null)
                LatinIME.instance.toolbarView = null;
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        // Closes the dialog opened by the latest onSkinClick, if it is still showing.
        if (themeDialog != null) {
            if (themeDialog.isShowing()) {
                themeDialog.dismiss();
            }
        }
    }
}
