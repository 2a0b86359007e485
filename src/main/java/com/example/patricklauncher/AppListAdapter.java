/*
 * Adapts a shared static list of ApplicationInfo entries to list rows. Each row shows the app's
 * label and icon, loaded through the PackageManager of the context given to the constructor. The
 * list lives in the static field apps, so whatever code assigns it feeds every instance. Until it
 * is set, the adapter reports zero rows.
 */
package com.example.patricklauncher;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import dortadex.mobile.taskbar.launcher.R;

import java.util.List;

public class AppListAdapter extends ArrayAdapter{	
	
	private PackageManager packageManager;
	private Context context;
	
	
	
	protected AppListAdapter(Context context) {
		super(context, 0);
		this.context = context;
		packageManager = context.getPackageManager();
}	

	 /**
	  * Shared by all instances and read on each call. While it is null, getCount returns 0 and
	  * getAppInfo returns null.
	  */
	 public static List apps = null;
	
	/**
	 * Returns null only when no list is set. An index outside a set list still throws from
	 * List.get.
	 */
	public ApplicationInfo getAppInfo(int position) {
		if (apps != null) {
			return (ApplicationInfo) apps.get(position);
		} else {
			return null;
		}		
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A row is inflated only when no recycled view is passed in. A recycled row keeps its
		// children and only gets new text and a new icon below.
		if (convertView == null) {
			LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = layoutInflater.inflate(R.layout.snippet_list_row, null);
		}
		ApplicationInfo applicationInfo = (ApplicationInfo) apps.get(position);
		if (applicationInfo != null) {
			TextView textView = (TextView) convertView
					.findViewById(R.id.app_name);
			ImageView imageView = (ImageView) convertView
					.findViewById(R.id.app_icon);
			textView.setText(applicationInfo.loadLabel(packageManager));
			imageView.setImageDrawable(applicationInfo
					.loadIcon(packageManager));
		}
		return convertView;
	}
	@Override
	public int getCount() {
		return (apps != null) ? apps.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return getAppInfo(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position serves as the id, so ids follow positions and do not stay with an app
		// when the list changes.
		return position;
	}
}
