/*
 * Theme preference screen that loads its entries from the prefs_themes XML resource and keeps the
 * soft keyboard hidden when it opens.
 */
package com.ralvifen.keyboard.translate.prefs;

import android.os.Bundle;
import android.view.WindowManager;

import com.ralvifen.keyboard.translate.R;

import o.BasePreferenceActivity;

public class PrefsThemes extends BasePreferenceActivity {


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		addPreferencesFromResource(R.xml.prefs_themes);

	}
}
