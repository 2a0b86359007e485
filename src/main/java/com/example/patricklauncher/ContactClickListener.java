/*
 * Opens the contacts list when the owner photo is clicked. It is started as a new task from the
 * AppzScreenActivity.
 */
package com.example.patricklauncher;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

class ContactClickListener implements View.OnClickListener {
	
	final AppzScreenActivity activity;


	ContactClickListener(AppzScreenActivity activity) {
		
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_VIEW,ContactsContract.Contacts.CONTENT_URI);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(intent);
		
	}

}
