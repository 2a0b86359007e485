/*
 * Spinner adapter that draws each entry, closed or dropped down, as a row with a white label and
 * an icon taken from MainActivity's parallel arrays.
 */
package dortadex.mobile.taskbar.launcher;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class EffectAdapter extends ArrayAdapter {
		final MainActivity activity;

		public EffectAdapter(MainActivity activity, Context context, int textViewResourceId, String[] objects) {
			super(context, textViewResourceId, objects);
			this.activity = activity;
		}

		/**
		 * Inflates a new row on every call without reusing convertView; position indexes iconNames
		 * and iconResIds, so both must hold at least as many entries as the objects passed to the
		 * constructor.
		 */
		public View buildView(int position, View convertView, ViewGroup parent) {
			View row = activity.getLayoutInflater().inflate(R.layout.effectspinner, parent, false);
			TextView label = (TextView) row.findViewById(R.id.effetext);
			label.setTextColor(Color.WHITE);
			label.setText(activity.iconNames[position]);
			ImageView icon = (ImageView) row.findViewById(R.id.effeimage);
			icon.setImageResource(activity.iconResIds[position]);
			return row;
		}

		@Override
		public View getDropDownView(int position, View convertView, ViewGroup parent) {
			return buildView(position, convertView, parent);
	    }

		@Override public View getView(int position, View convertView, ViewGroup parent) {
			return buildView(position, convertView, parent);
		}
	}
