package dortadex.mobile.taskbar.launcher;

import android.graphics.drawable.Drawable;

/**
 * One launchable entry. Strings default to empty rather than null, and order defaults to 0.
 */
public class LaunchItem {
	public Drawable icon=null;
	public String label = "";
	public String packageName = "";
	public String activityName = "";

	public int order = 0;
	
	
}
