package com.ralvifen.keyboard.translate;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import o.UO;
import o.Ut;
import o.Vk;
import o.Vl;
import o.Yo;
import o.Yq;
import o.Yu;

/**
 * Lists the offline languages, built from two parallel string arrays, with a per-row flag set when
 * a language's code is in the downloaded list.
 */
public class DownloadLangugesActivity extends AppCompatActivity implements Yu.CustomActionResultReceiver, Yq.RemoteActionCompatParcelizer {
    ArrayList<Yo> languages = new ArrayList<Yo>();
    Yu languageAdapter;
    private Yq presenter;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.download_languges_activity);
        RecyclerView languageList = findViewById(R.id.download_languges_list);
        languageList.setLayoutManager(new LinearLayoutManager(this));
        languageAdapter = new Yu(this);
        languageList.setAdapter(this.languageAdapter);


        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().show();
        } catch (Exception e) {
        }

        DownloadLangugesActivity activity = this;

        this.presenter = new Yq(this.getApplication(), this);
        // The list is only filled when this callback runs. Until then languages is empty.
        this.presenter.write.observe(this, new Observer() {
            public final void onChanged(Object result) {
                List downloaded = (List) result;
                String[] names = activity.getResources().getStringArray(R.array.offlineLanguageList);
                String[] codes = activity.getResources().getStringArray(R.array.offlineLanguagesValues);

                // names and codes are read by the same index, so offlineLanguageValues must have
                // at least as many entries as offlineLanguageList or this loop throws.
                for (int i = 0; i < names.length; ++i) {
                    String name = names[i];
                    String code = codes[i];
                    Yo language = new Yo();
                    language.read = name;
                    language.MediaBrowserCompat$CustomActionResultReceiver = code;
                    // Flag is true only for an exact string match between the code and an entry of
                    // the returned list.
                    if (downloaded.contains(code)) {
                        language.write = true;
                    } else {
                        language.write = false;
                    }

                    activity.languages.add(language);
                }

                Yu adapter = activity.languageAdapter;
                ArrayList<Yo> items = activity.languages;
                // The adapter's list is replaced wholesale and then refreshed once. Rows therefore
                // always mirror the languages field at the end of this callback.
                if (!adapter.RemoteActionCompatParcelizer.isEmpty()) {
                    adapter.RemoteActionCompatParcelizer.clear();
                }

                adapter.RemoteActionCompatParcelizer.addAll(items);
                adapter.observable.notifyChanged();
            }
        });
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            this.onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Requires languages to be filled. On an empty list, get(0) throws. The first entry goes out
     * with position 0 so its result reaches row 0, and the requested language keeps its own row
     * position.
     */
    public final void read(Yo language, int position) {
        // The first listed language is fetched too when it is missing and another one is requested
        if (!this.languages.get(0).write && !language.MediaBrowserCompat$CustomActionResultReceiver.equals("en")) {
            this.presenter.RemoteActionCompatParcelizer(this.languages.get(0).MediaBrowserCompat$CustomActionResultReceiver, 0);
        }

        this.presenter.RemoteActionCompatParcelizer(language.MediaBrowserCompat$CustomActionResultReceiver, position);
    }

    /**
     * The model is built from the language code alone. The handler is looked up by the model's
     * runtime class, and the row position travels with the callback so the reply can update that
     * row.
     */
    public final void RemoteActionCompatParcelizer(Yo language, int position) {
        String code = language.MediaBrowserCompat$CustomActionResultReceiver;
        Yq yq = this.presenter;
        Vl.read builder = new Vl.read(Vk.write(code));
        Vl model = new Vl(builder.write, (byte) 0);
        Ut ut = yq.RemoteActionCompatParcelizer;
        Class modelClass = model.getClass();
        UO manager = (UO) ut.RemoteActionCompatParcelizer.get(modelClass).IconCompatParcelizer();
        manager.IconCompatParcelizer(model).write(new Yq.DeleteListener(yq, position));
    }

    /**
     * Sets the row's flag to true and refreshes it. The method below is identical apart from
     * setting false and showing its own toast.
     */
    public final void RemoteActionCompatParcelizer(int position) {
        this.languageAdapter.MediaBrowserCompat$CustomActionResultReceiver(position, true);
        Toast.makeText(this, "تم التحميل", Toast.LENGTH_SHORT).show();
    }

    public final void read(int position) {
        this.languageAdapter.MediaBrowserCompat$CustomActionResultReceiver(position, false);
        Toast.makeText(this, "تم الحذف", Toast.LENGTH_SHORT).show();
    }
}
