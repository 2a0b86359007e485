/*
 * Reacts to a choice in the icon spinner: saves the position under "num", updates the preview
 * background on MainActivity, and, if the taskbar service is enabled in preferences, stops it and
 * has a timer start it again.
 */
package dortadex.mobile.taskbar.launcher;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import java.util.Timer;

class EffectSpinnerListener implements AdapterView.OnItemSelectedListener {
        final MainActivity activity;

        EffectSpinnerListener(MainActivity activity) { this.activity = activity; }

        @Override public void onItemSelected(AdapterView parent, View view, int pos, long id) {
            // Saved before the icon is applied, so the choice persists even if setting the
            // background throws.
            activity.spinEditor.putInt("num", pos);
            activity.spinEditor.commit();
            try {
                activity.selectedIcon = pos;

                // Positions 0 and 1 both give a_1 and positions above 5 leave the background
                // unchanged; exceptions here are ignored so the service restart below still runs.
                if(activity.selectedIcon==0){
                    activity.iconView.setBackgroundResource(R.drawable.a_1);
                }if(activity.selectedIcon==1){
                    activity.iconView.setBackgroundResource(R.drawable.a_1);
                }if(activity.selectedIcon==2){
                    activity.iconView.setBackgroundResource(R.drawable.a_2);
                }if(activity.selectedIcon==3){
                    activity.iconView.setBackgroundResource(R.drawable.a_3);
                }if(activity.selectedIcon==4){
                    activity.iconView.setBackgroundResource(R.drawable.a_4);
                }if(activity.selectedIcon==5){
                    activity.iconView.setBackgroundResource(R.drawable.a_5);
                }

            } catch (Exception e) {}

            // Restart the taskbar service so it picks up the new selection
            MainActivity.serviceEnabled = activity.valuePrefs.getBoolean("sendvalue", false);
            if (MainActivity.serviceEnabled) {
                activity.stopService(new Intent(activity, Servicemovable.class));
                Toast.makeText(activity, "Taskbar: Loading ", Toast.LENGTH_LONG).show();
                // The start comes from the Timer's own thread, not the UI thread, 200 ms after the
                // stop.
                new Timer().schedule(new RestartServiceTask(this), 200L);
            }
        }
        @Override public void onNothingSelected(AdapterView parent) { }
    }
