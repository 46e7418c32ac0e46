package com.ralvifen.keyboard.translate.themes;

import android.app.Dialog;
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
import o.OT;
import androidx.appcompat.app.AlertDialog;
import o.Response$Listener;
import o.RetryPolicy;
import o.VolleyError;
import o.VolleyLog;
import o.VolleyLog$MarkerLog$Marker;
import o.YD;
import o.YE;
import o.Yx;
import o.Yz;
import o.getNetworkTimeMs;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChooseThemesActivity extends AppCompatActivity implements Yx.read, Yx.RemoteActionCompatParcelizer {

    private RecyclerView recyclerView;
    private GridLayoutManager layoutManager;
    private Yx skinAdapter;
    private ArrayList<Yz> skinItems = new ArrayList<>();
    private AlertDialog themeDialog;
    private boolean loadSkinsFromServer = true;
    private getNetworkTimeMs workManager;

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar home arrow behaves like the back button.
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
        ChooseThemesActivity activity = this;
        recyclerView = (RecyclerView) findViewById(R.id.recycler_skin);
        layoutManager = new GridLayoutManager(this);
        // Failures in this setup are ignored, and the activity carries on without it.
        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().show();
        } catch (Exception ignore) { }
        skinAdapter = new Yx(this, skinItems, this, this);
        workManager = VolleyLog$MarkerLog$Marker.RemoteActionCompatParcelizer(this);
        // Adapter value 1 maps to 2 spans and 0 maps to 1 span. Any other value returns -1.
        layoutManager.spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
            @Override
            public final int getSpanSize(int i) {
                int write = ChooseThemesActivity.getAdapter(activity).write(i);
                if (write == 1) {
                    return 2;
                } else if (write == 0) {
                    return 1;
                } else {
                    return -1;
                }
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(skinAdapter);
        workManager = VolleyLog$MarkerLog$Marker.RemoteActionCompatParcelizer(this);

        // The list starts empty so the built-in entries always come first.
        if (skinItems.size() > 0) {
            skinItems.clear();
        }
        // Built-in entries take their array index as id, so they get "0", "1" and so on, and use
        // the array text as both display name and skin name.
        String[] skinName = getResources().getStringArray(R.array.keyboard_layout_modes);
        for (int i = 0; i < skinName.length; i++) {
            Yz set = new Yz();
            set.MediaBrowserCompat$ItemReceiver = String.valueOf(i);
            set.write = skinName[i];
            set.read = skinName[i];
            set.MediaBrowserCompat$SearchResultReceiver = 1;
            set.MediaBrowserCompat$CustomActionResultReceiver = true;
            skinItems.add(set);
        }
        try {
            String filesDir = getFilesDir().getAbsolutePath();
            // Every entry of files/skins that holds a readable info.json becomes a list item, and
            // entries without one are skipped.
            File skinFilesdir = new File(filesDir + "/skins");
            if (skinFilesdir.exists()) {
                if (skinFilesdir.isDirectory()) {
                    File[] files = skinFilesdir.listFiles();
                    for (File skinFile : files) {
                        File infoFile = new File(skinFile.getAbsoluteFile(), "info.json");
                        if (infoFile.exists()) {
                            JSONObject info = readJson(infoFile);
                            if (info == null) continue;
                            Yz skin = new Yz();
                            skin.MediaBrowserCompat$ItemReceiver = info.optString("skin_id");
                            // The name follows the system locale, not the app's: "ar" picks the
                            // Arabic screen name, and every other language gets the English one.
                            if (Resources.getSystem().getConfiguration().locale.getLanguage().equals("ar")) {
                                skin.write = info.optString("skin_screen_name_ar");
                            } else {
                                skin.write = info.optString("skin_screen_name_en");
                            }
                            skin.read = info.optString("skin_name");
                            // The colors are kept as strings here and parsed only when the skin is
                            // applied.
                            skin.RemoteActionCompatParcelizer = info.optString("keyTextColor");
                            skin.MediaBrowserCompat$MediaItem = info.optString("keyHintColor");
                            skin.MediaDescriptionCompat = info.optString("keyFuncColor");
                            skin.MediaMetadataCompat = info.optString("skin_preview_url");
                            skin.MediaBrowserCompat$SearchResultReceiver = 1;
                            skin.MediaBrowserCompat$CustomActionResultReceiver = true;
                            skinItems.add(skin);
                        }
                    }
                    skinAdapter.observable.notifyChanged();
                } else {
                    // A plain file named "skins" is removed.
                    skinFilesdir.delete();
                }
            }
        } catch (Exception ignore) { }
        skinAdapter.MediaBrowserCompat$CustomActionResultReceiver = layoutManager;
        Yx adapter = skinAdapter;
        RecyclerView recycler = recyclerView;
        Yx.LoadMoreScrollListener observer = new Yx.LoadMoreScrollListener(adapter);
        // The observer list is created on first use.
        if (recycler.scrollListeners == null) recycler.scrollListeners = new ArrayList<>();
        recycler.scrollListeners.add(observer);
        skinAdapter.observable.notifyChanged();
    }

    /**
     * Lines are joined without separators. JSON strings cannot hold raw line breaks, so the parse
     * result is unchanged. Any read or parse failure returns null instead of throwing.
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
    public final void IconCompatParcelizer() {
        // The list is fetched from the server only until one response has been handled
        // successfully.
        if (loadSkinsFromServer) {
            skinAdapter.read(true);
            final VolleyLog request = new RetryPolicy.CustomActionResultReceiver(GetSkinsListWorker.class).MediaBrowserCompat$CustomActionResultReceiver();
            workManager.write(Collections.singletonList(request));
            workManager.write(request.RemoteActionCompatParcelizer).observe(this, new YD(this));
        }
    }

    static Yx getAdapter(ChooseThemesActivity activity) {
        return activity.skinAdapter;
    }

    /**
     * The callback does nothing unless the state check passes. "skins_list_respone" must match the
     * output key exactly, spelling included. A missing value gives null, which makes the
     * JSONObject constructor throw, and that leaves the list unchanged.
     */
    public static void MediaBrowserCompat$CustomActionResultReceiver(ChooseThemesActivity activity, VolleyError volleyError) {
        if (volleyError.write.RemoteActionCompatParcelizer()) {
            Object obj = volleyError.RemoteActionCompatParcelizer.IconCompatParcelizer.get("skins_list_respone");
            String skinResponse = obj instanceof String ? (String) obj : null;
            if (!activity.isFinishing()) {
                activity.skinAdapter.read(false);
                try {
                    JSONArray skins = (new JSONObject(skinResponse)).getJSONArray("skins");
                    // Entries join the list only once every entry has parsed.
                    ArrayList<Yz> fetched = new ArrayList<>();
                    for (int j = 0; j < skins.length(); j++) {
                        JSONObject skin = skins.getJSONObject(j);
                        // Skins whose directory already exists under files/skins are skipped,
                        // because onCreate has already listed them from their info.json.
                        if (!new File(activity.getFilesDir().toString() + "/skins/" + skin.optString("skin_name")).exists()) {
                            Yz skinItem = new Yz();
                            skinItem.IconCompatParcelizer = skin.optString("skin_url");
                            skinItem.RemoteActionCompatParcelizer = skin.optString("keyTextColor");
                            skinItem.MediaBrowserCompat$MediaItem = skin.optString("keyHintColor");
                            skinItem.MediaDescriptionCompat = skin.optString("keyFuncColor");
                            skinItem.MediaBrowserCompat$ItemReceiver = skin.optString("skin_id");
                            if (Resources.getSystem().getConfiguration().locale.getLanguage().equals("ar")) {
                                skinItem.write = skin.optString("skin_screen_name_ar");
                            } else {
                                skinItem.write = skin.optString("skin_screen_name_en");
                            }
                            skinItem.MediaMetadataCompat = skin.optString("skin_preview_url");
                            skinItem.read = skin.optString("skin_name");
                            skinItem.MediaBrowserCompat$SearchResultReceiver = 1;
                            fetched.add(skinItem);
                        }
                    }
                    activity.skinItems.addAll(fetched);
                    activity.skinAdapter.observable.notifyChanged();
                    // These flags are reached only when every entry has parsed. After a failed
                    // response loadSkinsFromServer stays true, so the next call fetches again.
                    activity.skinAdapter.read = false;
                    activity.loadSkinsFromServer = false;
                } catch (Exception ignore) { }
            }
        }
    }

    @Override
    public final void MediaBrowserCompat$CustomActionResultReceiver(final Yz skinItem) {

        ProgressBar progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        progressBar.setIndeterminate(true);

        LinearLayout layout = new LinearLayout(this);
        layout.addView(progressBar);
        layout.setPadding(50, 50, 50, 0);

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.params.cancelable = false;
        String title = getResources().getString(R.string.dialog_theme_title);
        dialogBuilder.params.title = title;
        String msg = getResources().getString(R.string.dialog_theme_msg);
        dialogBuilder.params.message = msg;
        dialogBuilder.params.view = layout;
        themeDialog = dialogBuilder.create();
        themeDialog.show();

        // Skin ids must be numeric strings, because Integer.parseInt throws on anything else and
        // nothing here catches it. Ids up to 13 take the built-in branch below, which stores only
        // the layout and the name. Higher ids need an archive.
        if (Integer.parseInt(skinItem.MediaBrowserCompat$ItemReceiver) > 13) {
            // If "<skin_name>.zip" is already under files/skins, the skin is applied at once and
            // no download is queued.
            if (new File(getFilesDir().toString() + "/skins/" + skinItem.read + ".zip").exists()) {
                applySkin(skinItem);
            } else {
                Response$Listener.CustomActionResultReceiver customActionResultReceiver = new Response$Listener.CustomActionResultReceiver();
                // The same data object goes to both the download and the unzip builders, so both
                // read the same url, target directory and name.
                customActionResultReceiver.IconCompatParcelizer.put("skin_url", skinItem.IconCompatParcelizer);
                customActionResultReceiver.IconCompatParcelizer.put("skins_dir", getFilesDir().toString() + "/skins");
                customActionResultReceiver.IconCompatParcelizer.put("skin_name", skinItem.read);
                Response$Listener data = new Response$Listener(customActionResultReceiver.IconCompatParcelizer);
                Response$Listener.RemoteActionCompatParcelizer(data);

                VolleyLog.RemoteActionCompatParcelizer downloadBuilder = new RetryPolicy.CustomActionResultReceiver(DownloadSkinFileWorker.class);
                downloadBuilder.write.IconCompatParcelizer = data;
                RetryPolicy skinDownloadRequest = (RetryPolicy) ((RetryPolicy.CustomActionResultReceiver)
                        downloadBuilder.RemoteActionCompatParcelizer())
                        .MediaBrowserCompat$CustomActionResultReceiver();

                VolleyLog.RemoteActionCompatParcelizer unzipBuilder = new RetryPolicy.CustomActionResultReceiver(UnzipSkinFileWorker.class);
                unzipBuilder.write.IconCompatParcelizer = data;
                RetryPolicy unzipSkinFileWorkRequest = (RetryPolicy) ((RetryPolicy.CustomActionResultReceiver)
                        unzipBuilder.RemoteActionCompatParcelizer())
                        .MediaBrowserCompat$CustomActionResultReceiver();

                // The unzip request is chained after the download request, and the chain is queued
                // as one unit.
                workManager.RemoteActionCompatParcelizer(Collections.singletonList(skinDownloadRequest))
                        .RemoteActionCompatParcelizer(Collections.singletonList(unzipSkinFileWorkRequest))
                        .write();

                // The unzip request is the one observed because it is the last step of the chain.
                workManager.write(unzipSkinFileWorkRequest.RemoteActionCompatParcelizer).observe(this, new YE(this, skinItem));
            }
        } else {
            // This resets the same custom flags as applySkin but writes no color keys, because
            // built-in entries carry none.
            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(this).edit();
            edit.putString("pref_keyboard_layout", skinItem.MediaBrowserCompat$ItemReceiver);
            edit.putString("pref_skin_name", skinItem.read);
            edit.putBoolean("IsCustom", false);
            edit.putBoolean("check_bg", false);
            edit.putBoolean("IsCustom_color_key", false);
            edit.putBoolean("IsCustom_bg_color_key", false);
            edit.putBoolean("IsCustom_bg_keyboard", false);
            edit.putInt("type_key", 0);
            edit.apply();
            Yx yx = skinAdapter;
            yx.RemoteActionCompatParcelizer = skinItem.MediaBrowserCompat$ItemReceiver;
            yx.observable.notifyChanged();
            try {
                if (LatinIME.RatingCompat.write_4 != null)
                    LatinIME.RatingCompat.write_4 = null;
            } catch (Exception e) {
                OT.RemoteActionCompatParcelizer().write(e);
            }
            // This closes the progress dialog opened at the start of this method.
            if (themeDialog != null) {
                if (themeDialog.isShowing()) {
                    themeDialog.dismiss();
                }
            }
        }
    }

    /**
     * The skin is applied only when the state check passes. Otherwise the progress dialog is left
     * as is.
     */
    public static void IconCompatParcelizer(ChooseThemesActivity activity, Yz skinItem, VolleyError volleyError) {
        if (volleyError.write.RemoteActionCompatParcelizer())
            activity.applySkin(skinItem);
    }

    private void applySkin(Yz skinItem) {
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(this).edit();
        edit.putString("pref_keyboard_layout", skinItem.MediaBrowserCompat$ItemReceiver);
        edit.putString("pref_skin_name", skinItem.read);
        // Color.parseColor accepts only forms like "#RRGGBB", "#AARRGGBB" or a color name. An
        // empty or malformed keyTextColor stores none, so the keyboard's default key color shows.
        // The hint and func colors are stored as raw strings.
        try {
            edit.putInt("colorwin", Color.parseColor(skinItem.RemoteActionCompatParcelizer));
        } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
            edit.remove("colorwin");
        }
        edit.putString("Key_hint_color", skinItem.MediaBrowserCompat$MediaItem);
        edit.putString("Key_func_color", skinItem.MediaDescriptionCompat);
        edit.putBoolean("IsCustom", false);
        edit.putBoolean("check_bg", false);
        edit.putBoolean("IsCustom_color_key", false);
        edit.putBoolean("IsCustom_bg_color_key", false);
        edit.putBoolean("IsCustom_bg_keyboard", false);
        edit.putInt("type_key", 0);
        edit.apply();
        Yx yx = skinAdapter;
        yx.RemoteActionCompatParcelizer = skinItem.MediaBrowserCompat$ItemReceiver;
        yx.observable.notifyChanged();
        try {
            if (LatinIME.RatingCompat.write_4 != null)
                LatinIME.RatingCompat.write_4 = null;
        } catch (Exception e) {
            OT.RemoteActionCompatParcelizer().write(e);
        }
        if (themeDialog != null) {
            if (themeDialog.isShowing()) {
                themeDialog.dismiss();
            }
        }
    }
}
