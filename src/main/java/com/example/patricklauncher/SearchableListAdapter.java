/*
 * Shows LaunchItem entries with label and icon, and filters them by a case-insensitive substring
 * of the label. The constructor keeps a copy of the full list in allApps and treats the passed
 * list as the list the ArrayAdapter displays. That passed list is also stored in the static
 * filteredApps. filter rebuilds the shown list in place from the copy and notifies the view, so
 * the caller's list object is changed.
 */
package com.example.patricklauncher;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import dortadex.mobile.taskbar.launcher.LaunchItem;
import dortadex.mobile.taskbar.launcher.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SearchableListAdapter extends ArrayAdapter {
	private Context context;
    private int layoutResId;
    public List allApps;
    public static List filteredApps = null;
    private LayoutInflater inflater;

    public SearchableListAdapter(Context context, int textViewResourceId,
         List appList) {
        super(context, textViewResourceId, appList);
        layoutResId = textViewResourceId;
        inflater = LayoutInflater.from(context);
        // The same list object given to the superclass, so changing it changes the rows shown.
        filteredApps = appList;
        // A separate copy, so clearing the shown list does not lose any items.
        allApps = new ArrayList();
        allApps.addAll(appList);
        this.context = context;
    }

	public void filter(String text) {
        text = text.toLowerCase(Locale.getDefault());
        filteredApps.clear();
        // Empty text restores every item. Otherwise, for example, "ca" keeps labels such as
        // Calendar and Camera.
        if (text.length() == 0) {
            
            filteredApps.addAll(allApps);
        } else {
             
            for (LaunchItem item : (List<LaunchItem>)allApps) {
                if (item.label.toLowerCase(Locale.getDefault()).contains(text)) {
                    filteredApps.add(item);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout view;
        // A new row is inflated on every call; convertView is not reused.
        view = (LinearLayout) inflater.inflate(layoutResId, null);
        LaunchItem item = (LaunchItem) getItem(position);
        
        
        TextView nameView = ((TextView) view.findViewById(R.id.textView1));
        nameView.setText(item.label);
        
        ImageView imageView = (ImageView) view.findViewById(R.id.imageView1);
        imageView.setImageDrawable(item.icon);
        
        return view;
    }
	
	

}
