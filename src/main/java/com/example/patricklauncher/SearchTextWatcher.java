/*
 * Re-filters the app list fragment's adapter on every text change, using the search box's whole
 * text in lowercase. The before and after callbacks do nothing.
 */
package com.example.patricklauncher;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import java.util.Locale;

class SearchTextWatcher implements TextWatcher {
	final AppzScreenActivity activity;


	SearchTextWatcher(AppzScreenActivity activity) {
		
		this.activity = activity;
	}
	
	@Override
	public void afterTextChanged(Editable s) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		try {
			//to call filter function for searching text			
			String text = activity.searchBox.getText().toString().toLowerCase(Locale.getDefault());
			AppListFragment.adapter.filter(text);
		} catch (Exception e) {
			Log.v("Hello world", "text"+e.toString());
		}
	}
}
