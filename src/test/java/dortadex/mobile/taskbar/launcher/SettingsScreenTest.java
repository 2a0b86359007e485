/*
 * Opens the settings screen the way a user reaches it, through the home screen's "Home" button,
 * and checks what it does on first open. It also checks how the chosen taskbar icon is restored
 * from and saved to the "spin"/"num" preference, and how the toggle and icon changes stop and
 * start Servicemovable. Each test builds a new settings activity through openFromHome, then reads
 * started and stopped services from the application shadow, whose queues hand out each intent only
 * once.
 */
package dortadex.mobile.taskbar.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
	Application app = RuntimeEnvironment.getApplication();

	/**
	 * Builds the settings activity from the very intent the "Home" click started, so it gets what
	 * a real launch from that button would pass.
	 */
	MainActivity openFromHome() {
		HomeMainActivity home = Robolectric.buildActivity(HomeMainActivity.class).setup().get();
		HomeScreenTest.button(home.findViewById(R.id.rootViewGroup), "Home").performClick();
		return Robolectric.buildActivity(MainActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
	}

	/** The drawable resource behind a view's background. */
	public static int iconOf(android.view.View view) {
		// Reads the resource id the shadow recorded when the drawable was made from a resource, so
		// it only identifies resource-backed drawables.
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	String nextStartedService() {
		// Each call removes the next queued start, so repeated calls walk through the starts in
		// order and end at null.
		Intent next = shadowOf(app).getNextStartedService();
		return next == null ? null : next.getComponent().getClassName();
	}

	@Test
	public void firstOpenStartsServiceAndListsSixIcons() {
		MainActivity settings = openFromHome();
		assertTrue(settings.serviceToggle.isChecked());
		assertEquals(Servicemovable.class.getName(), nextStartedService());
		assertEquals(6, settings.iconSpinner.getAdapter().getCount());
		String[] names = {"Select Icon", "Taskbar Icon1", "Taskbar Icon2", "Taskbar Icon3", "Taskbar Icon4", "Taskbar Icon5"};
		// Row 0, the "Select Icon" prompt, shows the same drawable as the first real icon.
		int[] icons = {R.drawable.a_1, R.drawable.a_1, R.drawable.a_2, R.drawable.a_3, R.drawable.a_4, R.drawable.a_5};
		for (int k = 0; k < 6; k++) {
			android.view.View row = settings.iconSpinner.getAdapter().getView(k, null, settings.iconSpinner);
			assertEquals(names[k], ((TextView) row.findViewById(R.id.effetext)).getText());
			assertEquals(icons[k], shadowOf(((ImageView) row.findViewById(R.id.effeimage)).getDrawable()).getCreatedFromResId());
		}
		assertEquals(R.drawable.a_1, iconOf(settings.iconView));
	}

	@Test
	public void storedIconIsSelectedAndShown() {
		app.getSharedPreferences("spin", Context.MODE_PRIVATE).edit().putInt("num", 4).commit();
		MainActivity settings = openFromHome();
		assertEquals(4, settings.iconSpinner.getSelectedItemPosition());
		assertEquals(R.drawable.a_4, iconOf(settings.iconView));
	}

	@Test
	public void choosingAnIconSavesItAndRestartsRunningService() throws Exception {
		MainActivity settings = openFromHome();
		settings.serviceToggle.performClick();
		// With a default of true, this passes only if false was actually written.
		assertFalse(app.getSharedPreferences("Newvalue", 0).getBoolean("sendvalue", true));
		assertEquals(Servicemovable.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		settings.iconSpinner.setSelection(3);
		// The spinner delivers its selection callback through the main looper, so nothing is saved
		// or shown until the looper is idled.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(3, app.getSharedPreferences("spin", 0).getInt("num", 0));
		assertEquals(R.drawable.a_3, iconOf(settings.iconView));
		// With the toggle off, the new icon is saved and shown, but no stop is issued to restart
		// the service.
		assertNull("service off: no restart", shadowOf(app).getNextStoppedService());

		// Drains earlier starts so the checks below see only starts made from here on.
		while (nextStartedService() != null) { }
		settings.serviceToggle.performClick();
		// With a default of false, only a stored true passes.
		assertTrue(app.getSharedPreferences("Newvalue", 0).getBoolean("sendvalue", false));
		assertEquals(Servicemovable.class.getName(), nextStartedService());
		settings.iconSpinner.setSelection(5);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(R.drawable.a_5, iconOf(settings.iconView));
		assertEquals(Servicemovable.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		assertNull(nextStartedService());
		// The start that follows the stop is not there after idling the looper; it appears only
		// after real time passes, so the test sleeps in wall-clock time.
		Thread.sleep(600);
		assertEquals(Servicemovable.class.getName(), nextStartedService());
	}

	@Test
	public void thirdBackFinishesAfterInterstitialAndToasts() {
		MainActivity settings = openFromHome();
		// Reuses HelpScreenTest's three-back-presses check with this screen's interstitial.
		HelpScreenTest.threeBackPresses(settings, settings.interstitial);
	}
}
