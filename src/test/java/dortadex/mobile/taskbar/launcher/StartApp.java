/*
 * Launches the manifest's launcher activity as the system would and prints its view tree. Each
 * view gets one line with its class, its resource id name and its text, so the first screen can be
 * inspected without a device.
 */
package dortadex.mobile.taskbar.launcher;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android does: resolves the manifest's launcher intent, creates, starts and
 * resumes that activity, and prints what its screen holds. Run with mvn -q test -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		String app = RuntimeEnvironment.getApplication().getPackageName();
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(app);
		Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		// setup() creates, starts and resumes the activity and makes it visible.
		Activity activity = Robolectric.buildActivity(type, launch).setup().get();
		System.out.println("Started " + type.getName() + ", title \"" + activity.getTitle() + "\"");
		print(activity.findViewById(android.R.id.content), "");
	}

	static void print(View view, String indent) {
		// A view without an id gets no id part, since looking up an entry name for NO_ID throws.
		String id = view.getId() == View.NO_ID ? "" : " id=" + view.getResources().getResourceEntryName(view.getId());
		String text = view instanceof TextView ? " text=\"" + ((TextView) view).getText() + "\"" : "";
		System.out.println(indent + view.getClass().getSimpleName() + id + text);
		if (view instanceof ViewGroup) {
			for (int k = 0; k < ((ViewGroup) view).getChildCount(); k++) {
				// Each level of nesting adds two spaces, so the depth-first printout mirrors the
				// hierarchy.
				print(((ViewGroup) view).getChildAt(k), indent + "  ");
			}
		}
	}
}
