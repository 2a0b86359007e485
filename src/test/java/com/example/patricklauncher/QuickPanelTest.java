/*
 * Robolectric tests for the quick panel activity that the taskbar service opens. They cover app
 * list search and launch; the airplane, wifi, Bluetooth and mobile data toggles; the brightness
 * bar and auto box; the battery display; and the date, alarm, owner photo and shortcut buttons.
 * Each test reaches the panel through open(), which starts the service once per test and then
 * opens the panel from it. Helpers read icon resource ids from shadows, pop started intents and
 * register fake launchable apps. Most toggles are static fields of the activity, so assertions
 * read them directly after clicks.
 */
package com.example.patricklauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.widget.ListView;
import android.widget.TextView;

import dortadex.mobile.taskbar.launcher.HomeMainActivity;
import dortadex.mobile.taskbar.launcher.LaunchItem;
import dortadex.mobile.taskbar.launcher.R;
import dortadex.mobile.taskbar.launcher.Servicemovable;
import dortadex.mobile.taskbar.launcher.SettingsScreenTest;
import dortadex.mobile.taskbar.launcher.TaskbarServiceTest;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class QuickPanelTest {
	/**
	 * The Robolectric application. Its shadow records the started activities and sent broadcasts
	 * that the assertions read.
	 */
	Application app = RuntimeEnvironment.getApplication();
	/**
	 * Started lazily by open() and kept for the rest of the test, so later opens and overlay
	 * clicks go to the same service.
	 */
	Servicemovable service;

	/**
	 * Resets the static shown counter on every call, but starts the service from settings only on
	 * the first call of a test. Each call then opens a new panel from that service.
	 */
	AppzScreenActivity open() {
		Servicemovable.shownCount = 0;
		if (service == null) {
			service = TaskbarServiceTest.startFromSettings().get();
		}
		return TaskbarServiceTest.openPanel(service);
	}

	/**
	 * Returns the resource id that the left compound drawable (index 0 of left, top, right,
	 * bottom) was created from. This lets icons be compared directly with R.drawable ids.
	 */
	static int iconOf(TextView view) {
		return shadowOf(view.getCompoundDrawables()[0]).getCreatedFromResId();
	}

	/**
	 * Removes and returns the next intent the application started. Each call consumes one entry,
	 * so successive calls check successive starts.
	 */
	Intent started() {
		return shadowOf(app).getNextStartedActivity();
	}

	/**
	 * Installs the package through TaskbarServiceTest and registers a <package>.Main activity with
	 * a MAIN/LAUNCHER filter. With that filter, getLaunchIntentForPackage returns an intent for
	 * the package, which AppListFragment needs in order to start it on a tap.
	 */
	static void installLaunchable(String packageName, String label) {
		TaskbarServiceTest.install(packageName, label, "1.0");
		ComponentName main = new ComponentName(packageName, packageName + ".Main");
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(main);
		// Any exception from registering the filter is rethrown as an AssertionError, so the
		// helper needs no throws clause and a failure stops the test at once.
		try {
			shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(main, filter);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * Joins the labels of the rows the list's adapter now holds, in adapter order, separated by
	 * commas with none after the last. For example, three apps give "Camera,Calendar,Maps".
	 */
	String shownLabels(AppzScreenActivity panel) {
		ListView list = ((AppListFragment) panel.getFragmentManager().findFragmentById(R.id.myfragment)).getListView();
		StringBuilder labels = new StringBuilder();
		for (int k = 0; k < list.getAdapter().getCount(); k++) {
			labels.append(((LaunchItem) list.getAdapter().getItem(k)).label).append(k + 1 < list.getAdapter().getCount() ? "," : "");
		}
		return labels.toString();
	}

	@Test
	public void appListFiltersByLabelAndTapStartsApp() {
		installLaunchable("com.camera", "Camera");
		installLaunchable("com.calendar", "Calendar");
		installLaunchable("com.maps", "Maps");
		AppzScreenActivity panel = open();
		String all = shownLabels(panel);
		// Other apps, such as those the service itself lists, may also be present, so the full
		// list is only checked to contain the three.
		assertTrue(all, all.contains("Camera") && all.contains("Calendar") && all.contains("Maps"));

		// Matching ignores case: "cA" keeps Camera and Calendar and drops Maps. The replaceAll
		// makes the assertion hold whichever of the two comes first.
		panel.searchBox.setText("cA");
		assertEquals("Camera,Calendar", shownLabels(panel).replaceAll("Calendar,Camera", "Camera,Calendar"));
		ListView list = ((AppListFragment) panel.getFragmentManager().findFragmentById(R.id.myfragment)).getListView();
		// Finds Camera's position among the two filtered rows, since the test does not fix their
		// order.
		int camera = ((LaunchItem) list.getAdapter().getItem(0)).label.equals("Camera") ? 0 : 1;
		// Clicks by position in the filtered list, so the fragment must look the item up through
		// the filtered adapter for com.camera to be started.
		list.performItemClick(null, camera, camera);
		assertEquals("com.camera", started().getComponent().getPackageName());
		// Clearing the query must bring every row back, in the same order as before filtering.
		panel.searchBox.setText("");
		assertEquals(all, shownLabels(panel));

		panel.searchBox.setText("maps");
		assertEquals("Maps", shownLabels(panel));
		// Opening a new panel after the overlay click must show the full list again. The "maps"
		// filter from the previous panel must not reach the new fragment's copy of the app list.
		service.overlayIcon.performClick();
		assertEquals(all, shownLabels(open()));
	}

	/**
	 * Native graphics mode measures text and lays out views with real fonts, so the line counts
	 * and pixel positions read below are meaningful.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void onTheDefaultScreenTogglesReadInWordsAndSearchAndAppRowsShow() {
		AppzScreenActivity panel = open();
		// Runs pending main-looper work so the views are laid out before their lines and positions
		// are read.
		shadowOf(Looper.getMainLooper()).idle();
		for (TextView toggle : new TextView[] {AppzScreenActivity.airplaneToggle, AppzScreenActivity.wifiButton,
				AppzScreenActivity.bluetoothButton, AppzScreenActivity.internetButton}) {
			String text = toggle.getText().toString();
			// Each toggle label may take at most two lines, and each break must fall right after a
			// space so no word is split. For example, "Internet Off" may wrap only as "Internet"
			// then "Off".
			assertTrue(text, toggle.getLineCount() <= 2);
			for (int k = 1; k < toggle.getLineCount(); k++) {
				assertEquals(text + " breaks between words", ' ', text.charAt(toggle.getLayout().getLineStart(k) - 1));
			}
		}
		int screenBottom = panel.findViewById(android.R.id.content).getBottom();
		ListView list = ((AppListFragment) panel.getFragmentManager().findFragmentById(R.id.myfragment)).getListView();
		// The search box must end above the fragment, and the list must have laid out at least one
		// row.
		assertTrue(panel.searchBox.getBottom() <= panel.findViewById(R.id.myfragment).getTop() && list.getChildCount() > 0);
		int[] row = new int[2];
		list.getChildAt(0).getLocationInWindow(row);
		// The first row's bottom, in window coordinates, must be within the content view, so the
		// row is visible without scrolling.
		assertTrue("the first app row shows", row[1] + list.getChildAt(0).getHeight() <= screenBottom);
	}

	@Test
	public void airplaneToggleWritesSettingBroadcastsAndShowsState() {
		// Starts with airplane mode on, so the first click is expected to turn it off.
		Settings.System.putInt(app.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 1);
		AppzScreenActivity panel = open();
		assertTrue(AppzScreenActivity.airplaneToggle.isChecked());
		assertEquals(R.drawable.airplaneon2, iconOf(AppzScreenActivity.airplaneToggle));

		// Each click must write the setting, send the airplane-mode broadcast carrying the new
		// state, and swap the icon.
		AppzScreenActivity.airplaneToggle.performClick();
		assertEquals(0, Settings.System.getInt(app.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, -1));
		assertAirplaneBroadcast(false);
		assertEquals(R.drawable.airplaneoff2, iconOf(AppzScreenActivity.airplaneToggle));

		AppzScreenActivity.airplaneToggle.performClick();
		assertEquals(1, Settings.System.getInt(app.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, -1));
		assertAirplaneBroadcast(true);
		assertEquals(R.drawable.airplaneon2, iconOf(AppzScreenActivity.airplaneToggle));
	}

	/**
	 * Checks only the most recent broadcast. The default given to getBooleanExtra is the opposite
	 * of the expected state, so a broadcast without a "state" extra fails.
	 */
	void assertAirplaneBroadcast(boolean state) {
		java.util.List<Intent> sent = shadowOf(app).getBroadcastIntents();
		Intent last = sent.get(sent.size() - 1);
		assertEquals("android.intent.action.AIRPLANE_MODE", last.getAction());
		assertEquals(state, last.getBooleanExtra("state", !state));
	}

	@Test
	public void wifiBluetoothAndDataButtonsSwitchTheirState() {
		WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
		wifi.setWifiEnabled(true);
		BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
		shadowOf(bluetooth).setEnabled(true);
		ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Registers the mobile network as disconnected; with this, the panel is expected to open
		// showing "Internet Off" and the dataoff icon.
		shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED));
		AppzScreenActivity panel = open();

		// With wifi on, the wifi button shows the current connection's SSID rather than a fixed
		// "Wifi On" label.
		assertEquals(wifi.getConnectionInfo().getSSID(), AppzScreenActivity.wifiButton.getText().toString());
		assertEquals(R.drawable.wifion2, iconOf(AppzScreenActivity.wifiButton));
		assertEquals("Bluetooth On", AppzScreenActivity.bluetoothButton.getText().toString());
		assertEquals("Internet Off", AppzScreenActivity.internetButton.getText().toString());
		assertEquals(R.drawable.dataoff, iconOf(AppzScreenActivity.internetButton));

		AppzScreenActivity.wifiButton.performClick();
		assertFalse(wifi.isWifiEnabled());
		assertEquals("Wifi Off", AppzScreenActivity.wifiButton.getText().toString());
		assertEquals(R.drawable.wifioff2, iconOf(AppzScreenActivity.wifiButton));
		AppzScreenActivity.wifiButton.performClick();
		assertTrue(wifi.isWifiEnabled());
		assertEquals("Wifi On", AppzScreenActivity.wifiButton.getText().toString());
		assertEquals(R.drawable.wifion2, iconOf(AppzScreenActivity.wifiButton));

		AppzScreenActivity.bluetoothButton.performClick();
		assertFalse(bluetooth.isEnabled());
		assertEquals("Bluetooth Off", AppzScreenActivity.bluetoothButton.getText().toString());
		assertEquals(R.drawable.bluetoothoff2, iconOf(AppzScreenActivity.bluetoothButton));
		AppzScreenActivity.bluetoothButton.performClick();
		assertTrue(bluetooth.isEnabled());
		assertEquals("Bluetooth On", AppzScreenActivity.bluetoothButton.getText().toString());
		assertEquals(R.drawable.bluetoothon2, iconOf(AppzScreenActivity.bluetoothButton));

		android.telephony.TelephonyManager telephony = (android.telephony.TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		// The test does not set the starting mobile data state, so the expectations are written
		// relative to it. Each click must flip the state, and the label and icon must follow the
		// new value.
		boolean data = telephony.isDataEnabled();
		AppzScreenActivity.internetButton.performClick();
		assertEquals(!data, telephony.isDataEnabled());
		assertEquals(data ? "Internet Off" : "Internet On", AppzScreenActivity.internetButton.getText().toString());
		AppzScreenActivity.internetButton.performClick();
		assertEquals(data, telephony.isDataEnabled());
		assertEquals(data ? "Internet On" : "Internet Off", AppzScreenActivity.internetButton.getText().toString());
		assertEquals(data ? R.drawable.dataon : R.drawable.dataoff, iconOf(AppzScreenActivity.internetButton));
	}

	@Test
	public void brightnessBarAndAutoBoxWriteSettings() throws Exception {
		Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
		Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, 1);
		AppzScreenActivity panel = open();
		// 128 on the 0 to 255 scale shows as 50 %, since 128 * 100 / 255 = 50 with integer
		// division.
		assertEquals(128, panel.brightnessBar.getProgress());
		assertEquals("50 %", panel.brightnessText.getText().toString());
		assertTrue(panel.brightnessAutoCheck.isChecked());

		// A progress of 10 gives a stored brightness of 20, and the percent is taken from that
		// value: 20 * 100 / 255 = 7.
		panel.brightnessBar.setProgress(10);
		assertEquals(20, panel.brightness);
		assertEquals("7 %", panel.brightnessText.getText().toString());
		panel.brightnessBar.setProgress(200);
		// 200 * 100 / 255 = 78.4, shown as 78 %. The setting is already written while dragging,
		// before onStopTrackingTouch.
		assertEquals("78 %", panel.brightnessText.getText().toString());
		assertEquals(200, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS));
		// Ending the drag keeps the setting at 200 and sets the window's own brightness to 200 /
		// 255.
		shadowOf(panel.brightnessBar).getOnSeekBarChangeListener().onStopTrackingTouch(panel.brightnessBar);
		assertEquals(200, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS));
		assertEquals(200 / 255f, panel.getWindow().getAttributes().screenBrightness, 0.001f);

		// The box starts checked because the mode was stored as 1 (automatic). Each click flips
		// the stored mode between manual and automatic.
		panel.brightnessAutoCheck.performClick();
		assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE));
		panel.brightnessAutoCheck.performClick();
		assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE));
	}

	/**
	 * Sends a battery change with raw level, scale and status extras, then idles the main looper
	 * so the panel's receiver has handled it before the caller asserts.
	 */
	void battery(int level, int scale, int status) {
		app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", level).putExtra("scale", scale)
				.putExtra(BatteryManager.EXTRA_STATUS, status));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void batteryShowsPercentBandAndChargingWhileInFront() {
		// Opens the panel by hand rather than through open(), so the test holds the
		// ActivityController and can pause and resume the panel.
		Servicemovable.shownCount = 0;
		service = TaskbarServiceTest.startFromSettings().get();
		service.overlayIcon.performClick();
		ActivityController<AppzScreenActivity> controller = Robolectric.buildActivity(AppzScreenActivity.class, started()).setup();
		AppzScreenActivity panel = controller.get();
		int discharging = BatteryManager.BATTERY_STATUS_DISCHARGING;
		// The percent is level over scale: 45 / 50 shows 90%, which falls in the top band, b5.
		battery(45, 50, discharging);
		assertEquals("90%", panel.batteryText.getText().toString());
		assertEquals(R.drawable.b5, SettingsScreenTest.iconOf(panel.batteryImage));
		// Each pair is a level at scale 100 and its expected icon. 20 still gives b1 and 80 still
		// gives b4, while 81 moves to b5, so each tested upper level stays in its band.
		int[][] bands = {{10, R.drawable.b1}, {20, R.drawable.b1}, {40, R.drawable.b2}, {60, R.drawable.b3}, {80, R.drawable.b4}, {81, R.drawable.b5}};
		for (int[] band : bands) {
			battery(band[0], 100, discharging);
			assertEquals(band[0] + "%", panel.batteryText.getText().toString());
			assertEquals("level " + band[0], band[1], SettingsScreenTest.iconOf(panel.batteryImage));
		}
		// Charging at level 50 shows progress_animation02 instead of a band icon, and that
		// background animation must be running.
		battery(50, 100, BatteryManager.BATTERY_STATUS_CHARGING);
		Drawable charging = panel.batteryImage.getBackground();
		assertEquals(R.drawable.progress_animation02, SettingsScreenTest.iconOf(panel.batteryImage));
		assertTrue(charging instanceof AnimationDrawable && ((AnimationDrawable) charging).isRunning());

		// While paused, the panel ignores battery broadcasts, so the text stays at the last shown
		// 50%. After resume, the same broadcast is sent again and must update the text to 30%.
		controller.pause();
		battery(30, 100, discharging);
		assertEquals("50%", panel.batteryText.getText().toString());
		controller.resume();
		battery(30, 100, discharging);
		assertEquals("30%", panel.batteryText.getText().toString());
	}

	/** The owner's profile: one row with photo_uri when photo is set, else none. */
	public static class Profile extends ContentProvider {
		/**
		 * Set by the test before the panel opens. It is static because Robolectric creates the
		 * provider instance itself.
		 */
		static String photo;
		@Override public boolean onCreate() { return true; }
		/**
		 * Ignores the URI, projection and selection. Every query to the contacts authority gets
		 * this one-column cursor, so the panel's owner lookup sees either the given photo URI or
		 * no rows.
		 */
		@Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(new String[] {"photo_uri"});
			if (photo != null) {
				cursor.addRow(new Object[] {photo});
			}
			return cursor;
		}
		@Override public String getType(Uri uri) { return null; }
		@Override public Uri insert(Uri uri, ContentValues values) { return null; }
		@Override public int delete(Uri uri, String selection, String[] args) { return 0; }
		@Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
	}

	@Test
	public void dateAlarmOwnerAndShortcuts() throws Exception {
		// Registers Profile under the contacts authority so the panel's owner-photo query reaches
		// it.
		Robolectric.setupContentProvider(Profile.class, ContactsContract.AUTHORITY);
		Profile.photo = null;
		// An empty next-alarm string counts as no alarm: the label reads "Set Alarm" with the
		// clockoff icon.
		Settings.System.putString(app.getContentResolver(), Settings.System.NEXT_ALARM_FORMATTED, "");
		AppzScreenActivity panel = open();
		// The date is compared with today in the MMM dd pattern, so this check uses the JVM's
		// default locale and clock.
		assertEquals(new SimpleDateFormat("MMM dd").format(new Date()), panel.dateView.getText().toString());
		assertEquals("Set Alarm", panel.alarmText.getText().toString());
		assertEquals(R.drawable.clockoff, iconOf(panel.alarmText));
		// With no profile row, the owner image keeps the contact placeholder.
		assertEquals(R.drawable.contact, SettingsScreenTest.iconOf(panel.ownerImage));

		panel.alarmText.performClick();
		Intent alarm = started();
		assertEquals("android.intent.action.SET_ALARM", alarm.getAction());
		// Both the alarm and the contacts shortcut must add FLAG_ACTIVITY_NEW_TASK to the intent
		// they start.
		assertTrue((alarm.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		AppzScreenActivity.sysSettingsButton.performClick();
		assertEquals(Settings.ACTION_SETTINGS, started().getAction());
		AppzScreenActivity.settingsButton.performClick();
		assertEquals(HomeMainActivity.class.getName(), started().getComponent().getClassName());

		Settings.System.putString(app.getContentResolver(), Settings.System.NEXT_ALARM_FORMATTED, "7:30 AM");
		// Writes a real 4 by 4 PNG to a temporary file and has the profile return its file URI, so
		// the panel has an actual photo to decode.
		java.io.File photo = java.io.File.createTempFile("owner", ".png");
		javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(4, 4, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", photo);
		Profile.photo = Uri.fromFile(photo).toString();
		// The new panel rereads the alarm setting and the profile, so the new alarm text and the
		// photo must appear.
		service.overlayIcon.performClick();
		panel = open();
		assertEquals("7:30 AM", panel.alarmText.getText().toString());
		assertEquals(R.drawable.clockon, iconOf(panel.alarmText));
		assertTrue(panel.ownerImage.getDrawable() != null);
		panel.ownerImage.performClick();
		Intent contacts = started();
		assertEquals(ContactsContract.Contacts.CONTENT_URI, contacts.getData());
		assertTrue((contacts.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

		// A null alarm setting gives the same "Set Alarm" label as an empty one, and the label
		// must still have a click listener.
		Settings.System.putString(app.getContentResolver(), Settings.System.NEXT_ALARM_FORMATTED, null);
		service.overlayIcon.performClick();
		panel = open();
		assertEquals("Set Alarm", panel.alarmText.getText().toString());
		assertTrue(panel.alarmText.hasOnClickListeners());
	}

	@Test
	public void appListAdapterShowsEachAppsLabel() {
		// Seeds the static app list with this app's own info, so row 0 must show its label. The
		// list is set back to null afterwards so the static value does not reach other tests.
		AppListAdapter.apps = java.util.Arrays.asList(app.getApplicationInfo());
		android.view.View row = new AppListAdapter(app).getView(0, null, null);
		assertEquals("Taskbar Launcher", ((TextView) row.findViewById(R.id.app_name)).getText().toString());
		AppListAdapter.apps = null;
	}
}
