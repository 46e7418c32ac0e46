/*
 * Lists the offline translation languages from two parallel string arrays and marks each one as
 * downloaded when its code is in the presenter's downloadedLanguages list. The RecyclerView
 * adapter sends download and delete taps back here as OfflineLanguageAdapter.Listener calls.
 * Downloads go through OfflineLanguagesPresenter.downloadLanguage, and deletes use the ML Kit
 * TranslateModelManager reached through the presenter. onLanguageDownloaded and onLanguageDeleted
 * flip the row's downloaded flag in the adapter and show a short toast.
 */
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
import com.google.mlkit.nl.translate.TranslateModelManager;
import com.google.mlkit.nl.translate.TranslateLanguage;
import com.google.mlkit.nl.translate.TranslateRemoteModel;
import o.OfflineLanguage;
import o.OfflineLanguagesPresenter;
import o.OfflineLanguageAdapter;

public class DownloadLangugesActivity extends AppCompatActivity implements OfflineLanguageAdapter.Listener, OfflineLanguagesPresenter.Callback {
    /**
     * Built by the downloadedLanguages observer, one entry per name in offlineLanguageList.
     * onDownloadClicked reads entry 0 from this list, not from the adapter.
     */
    ArrayList<OfflineLanguage> languages = new ArrayList<OfflineLanguage>();
    OfflineLanguageAdapter languageAdapter;
    private OfflineLanguagesPresenter presenter;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.download_languges_activity);
        RecyclerView languageList = findViewById(R.id.download_languges_list);
        languageList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives this activity as its Listener, so its taps arrive in
        // onDownloadClicked and onDeleteClicked.
        languageAdapter = new OfflineLanguageAdapter(this);
        languageList.setAdapter(this.languageAdapter);


        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().show();
        } catch (Exception e) {
        }

        // The presenter takes the Application and this activity as its Callback, and it owns the
        // downloadedLanguages LiveData and the remote model manager used for deletes.
        this.presenter = new OfflineLanguagesPresenter(this.getApplication(), this);
        // The observer is tied to this activity's lifecycle, so it only fires while the activity
        // is started and is removed when it is destroyed.
        this.presenter.downloadedLanguages.observe(this, new Observer() {
            public final void onChanged(Object result) {
                List downloaded = (List) result;
                String[] names = getResources().getStringArray(R.array.offlineLanguageList);
                String[] codes = getResources().getStringArray(R.array.offlineLanguagesValues);

                // names and codes are read by the same index, so offlineLanguagesValues must have
                // at least as many entries as offlineLanguageList or this loop throws.
                for (int i = 0; i < names.length; ++i) {
                    String name = names[i];
                    String code = codes[i];
                    OfflineLanguage language = new OfflineLanguage();
                    language.name = name;
                    language.code = code;
                    // Codes are compared with equals against the downloaded list. For example, if
                    // that list holds "ar", the entry whose code is "ar" is marked as downloaded.
                    if (downloaded.contains(code)) {
                        language.downloaded = true;
                    } else {
                        language.downloaded = false;
                    }

                    languages.add(language);
                }

                // The adapter's list is emptied and refilled from languages, and
                // notifyDataSetChanged redraws every row.
                if (!languageAdapter.languages.isEmpty()) {
                    languageAdapter.languages.clear();
                }

                languageAdapter.languages.addAll(languages);
                languageAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * The up arrow acts as back. Other menu items go to the default handling.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            this.onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    public final void onDownloadClicked(OfflineLanguage language, int position) {
        // The first listed language is fetched too when it is missing and another one is requested
        if (!this.languages.get(0).downloaded && !language.code.equals("en")) {
            this.presenter.downloadLanguage(this.languages.get(0).code, 0);
        }

        // The row position goes to the presenter with the code so that the result can be reported
        // for the matching adapter row.
        this.presenter.downloadLanguage(language.code, position);
    }

    public final void onDeleteClicked(OfflineLanguage language, int position) {
        // Builds a TranslateRemoteModel for the tapped language's tag. It then fetches the
        // TranslateModelManager registered for that model class in the presenter's
        // remoteModelManager.managerProviders map. Deletion runs asynchronously, and on success a
        // DeleteListener holding the presenter and the row position is notified.
        TranslateRemoteModel.Builder builder = new TranslateRemoteModel.Builder(TranslateLanguage.fromLanguageTag(language.code));
        TranslateRemoteModel model = new TranslateRemoteModel(builder.language, (byte) 0);
        TranslateModelManager manager = (TranslateModelManager) presenter.remoteModelManager.managerProviders.get(model.getClass()).get();
        manager.deleteDownloadedModel(model).addOnSuccessListener(new OfflineLanguagesPresenter.DeleteListener(presenter, position));
    }

    /**
     * Marks only the row at position as downloaded and shows a short confirmation toast.
     */
    public final void onLanguageDownloaded(int position) {
        this.languageAdapter.setDownloaded(position, true);
        Toast.makeText(this, "تم التحميل", Toast.LENGTH_SHORT).show();
    }

    /**
     * Marks the row at position as not downloaded and shows a short confirmation toast.
     */
    public final void onLanguageDeleted(int position) {
        this.languageAdapter.setDownloaded(position, false);
        Toast.makeText(this, "تم الحذف", Toast.LENGTH_SHORT).show();
    }
}
