package dortadex.mobile.taskbar.launcher;

import android.graphics.drawable.Drawable;

/**
 * One launchable entry. Strings default to empty rather than null, and versionCode defaults to 0.
 */
public class LaunchItem {
	public Drawable icon=null;
	public String label = "";
	public String packageName = "";
	public String versionName = "";

	public int versionCode = 0;
	
	
}
