/*
 * Runs the taskbar service Servicemovable the way the settings screen starts it. It checks the app
 * list the service builds from installed packages, the draggable overlay icon it adds above other
 * apps, and the panel its taps open and close. install registers packages through the
 * PackageManager shadow, and startFromSettings builds the service from the intent the settings
 * activity queued. overlays reads back the views the service added through its window manager.
 * Some state lives in static fields of Servicemovable, which the tests reset or read directly.
 */
package dortadex.mobile.taskbar.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.example.patricklauncher.AppzScreenActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class TaskbarServiceTest {
	Application app = RuntimeEnvironment.getApplication();

	@Before
	public void reset() {
		// The counter is static, so it is zeroed before each test instead of keeping what an
		// earlier test left.
		Servicemovable.shownCount = 0;
	}

	/**
	 * Passing a null versionName registers a package without a version, which the service leaves
	 * out of its labels.
	 */
	public static void install(String packageName, String label, String versionName) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		info.versionName = versionName;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = packageName;
		info.applicationInfo.nonLocalizedLabel = label;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
	}

	/** Starts the service the way the settings screen does. */
	public static ServiceController<Servicemovable> startFromSettings() {
		// Creating the settings activity queues the service start; that same intent is taken and
		// reused here.
		Robolectric.buildActivity(MainActivity.class).setup();
		Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		// startCommand(0, 1) passes no flags and start id 1, as a service's first start gets.
		return Robolectric.buildService(Servicemovable.class, start).create().startCommand(0, 1);
	}

	/** The views in the window manager above other apps; activities' own windows are left out. */
	static List<View> overlays(Servicemovable service) {
		List<View> views = new ArrayList<>();
		for (View view : ((ShadowWindowManagerImpl) Shadow.extract(service.windowManager)).getViews()) {
			// Only TYPE_PHONE windows are kept, which leaves out the windows of activities built
			// in the same test.
			if (((WindowManager.LayoutParams) view.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_PHONE) {
				views.add(view);
			}
		}
		return views;
	}

	@Test
	public void startListsVersionedAppsAndAddsStoredIconThatDragsTapsAndGoes() {
		install("com.app.versioned", "Versioned", "2.0");
		install("com.app.unversioned", "Unversioned", null);
		app.getSharedPreferences("spin", 0).edit().putInt("num", 3).commit();
		ServiceController<Servicemovable> controller = startFromSettings();
		Servicemovable service = controller.get();

		assertTrue(Servicemovable.labelList.contains("Versioned"));
		assertFalse(Servicemovable.labelList.contains("Unversioned"));
		for (int k = 0; k < Servicemovable.appList.size(); k++) {
			// The static lists stay aligned: at each index, labelList holds that LaunchItem's
			// label, and appItems holds the same item as appList.
			assertEquals(((LaunchItem) Servicemovable.appList.get(k)).label, Servicemovable.labelList.get(k));
			assertEquals(Servicemovable.appList.get(k), Servicemovable.appItems.get(k));
		}

		assertEquals(1, overlays(service).size());
		assertEquals(service.overlayIcon, overlays(service).get(0));
		assertEquals(R.drawable.a_3, shadowOf(service.overlayIcon.getDrawable()).getCreatedFromResId());
		WindowManager.LayoutParams params = (WindowManager.LayoutParams) service.overlayIcon.getLayoutParams();
		assertEquals(WindowManager.LayoutParams.TYPE_PHONE, params.type);
		assertEquals(Gravity.TOP | Gravity.LEFT, params.gravity);
		assertEquals(0, params.x);
		assertEquals(100, params.y);

		// Dragging from (200, 300) to (250, 280) moves the window by the same (+50, −20), from (0,
		// 100) to (50, 80).
		service.overlayIcon.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200, 300, 0));
		service.overlayIcon.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 250, 280, 0));
		params = (WindowManager.LayoutParams) service.overlayIcon.getLayoutParams();
		assertEquals(50, params.x);
		assertEquals(80, params.y);

		// Destroying the service removes the overlay window it added.
		controller.destroy();
		assertEquals(0, overlays(service).size());
	}

	@Test
	public void storedIconOutsideOneToFiveShowsFirstIcon() {
		// A stored 0 lies outside 1 to 5, so the service falls back to the first icon.
		app.getSharedPreferences("spin", 0).edit().putInt("num", 0).commit();
		Servicemovable service = startFromSettings().get();
		assertEquals(R.drawable.a_1, shadowOf(service.overlayIcon.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void tapsOpenAndCloseThePanelAndBackCountsAsAStep() {
		Servicemovable service = startFromSettings().get();
		AppzScreenActivity panel = openPanel(service);
		// A tap while the panel is open finishes it instead of starting another.
		service.overlayIcon.performClick();
		assertTrue(panel.isFinishing());

		panel = openPanel(service);
		// Back also closes the panel, and the next tap then opens it again rather than closing it,
		// which the last openPanel call checks.
		panel.onBackPressed();
		assertTrue(panel.isFinishing());
		openPanel(service);
	}

	/** Taps the icon, checks that it asked for the panel in a new task, and opens it. */
	public static AppzScreenActivity openPanel(Servicemovable service) {
		service.overlayIcon.performClick();
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(AppzScreenActivity.class.getName(), intent.getComponent().getClassName());
		// The start comes from a service, not an activity, and Android needs
		// FLAG_ACTIVITY_NEW_TASK to start an activity from such a context.
		assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		return Robolectric.buildActivity(AppzScreenActivity.class, intent).setup().get();
	}
}
