package com.example.patricklauncher;

import android.app.ListFragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import dortadex.mobile.taskbar.launcher.LaunchItem;
import dortadex.mobile.taskbar.launcher.R;
import dortadex.mobile.taskbar.launcher.Servicemovable;

import java.util.ArrayList;

/**
 * Lists the installed apps that the running Servicemovable built. The adapter is static so that
 * SearchTextWatcher can filter it; tapping a row starts that app.
 */
public class AppListFragment extends ListFragment {

	public static SearchableListAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The adapter gets its own copy, so a filter left on one visit does not shrink the next.
		adapter = new SearchableListAdapter(getActivity(), R.layout.app_row, new ArrayList(Servicemovable.appItems));
		setListAdapter(adapter);
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		LaunchItem item = (LaunchItem) adapter.getItem(position);
		// A package with no launcher activity has no launch intent, so nothing is started.
		Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage(item.packageName);
		if (intent != null) {
			startActivity(intent);
		}
	}
}
