/*
 * Robolectric tests for the launcher's home screen. The screen must be the package's launch
 * activity and finish its four promo-link downloads. It must open the help screen, the main screen
 * and the rating page, and show an exit dialog on back whose promo slots open market pages.
 * serveLinks installs a process-wide https handler that answers the test host from memory and
 * sends other hosts to the built-in handler. The @Before method runs it, then builds the activity
 * from the app's real launch intent.
 */
package dortadex.mobile.taskbar.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;

import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
	/**
	 * Built anew for each test by openFromLauncher.
	 */
	HomeMainActivity home;

	/** Serves https://links.example/linkN.txt as the line "com.promo.linkN"; link4.txt is missing. */
	static void serveLinks() throws Exception {
		// Created before the factory is installed, so it keeps the JVM's built-in https handler.
		// URLs made relative to it reuse that handler, which is how other hosts bypass the fake
		// one.
		URL builtIn = new URL("https://links.example/");
		try {
			// A URL stream handler factory can be set only once per JVM. Later calls throw an
			// Error, caught below, so the handler from the first test stays in force. Non-https
			// protocols get null and fall back to their defaults.
			URL.setURLStreamHandlerFactory(protocol -> !protocol.equals("https") ? null : new URLStreamHandler() {
				@Override protected URLConnection openConnection(URL url) throws IOException {
					if (!url.getHost().equals("links.example")) {
						return new URL(builtIn, url.toExternalForm()).openConnection();
					}
					// This download fails with FileNotFoundException, which the home screen must
					// survive.
					if (url.getPath().equals("/link4.txt")) {
						throw new FileNotFoundException(url.toString());
					}
					return new URLConnection(url) {
						@Override public void connect() { }
						@Override public InputStream getInputStream() {
							// Characters 1 to 5 of the path are the file name without ".txt". For
							// example, "/link2.txt" answers "com.promo.link2" followed by a
							// newline.
							return new ByteArrayInputStream(("com.promo." + url.getPath().substring(1, 6) + "\n").getBytes());
						}
					};
				}
			});
		} catch (Error factoryAlreadySet) {
		}
	}

	@Before
	public void openFromLauncher() throws Exception {
		serveLinks();
		String app = RuntimeEnvironment.getApplication().getPackageName();
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(app);
		// The launch intent must resolve to HomeMainActivity, so the manifest's launcher entry is
		// checked before the activity is built from it.
		assertEquals(HomeMainActivity.class.getName(), launch.getComponent().getClassName());
		home = Robolectric.buildActivity(HomeMainActivity.class, launch).setup().get();
	}

	/**
	 * Returns the first view under root whose text contains the given string, ignoring case. It
	 * throws if nothing matches.
	 */
	static View button(View root, String text) {
		ArrayList<View> found = new ArrayList<>();
		root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		return found.get(0);
	}

	/**
	 * Pops the next started intent. It names the intent by component class when the intent is
	 * explicit, otherwise by its data URI.
	 */
	String started() {
		Intent next = shadowOf(home).getNextStartedActivity();
		return next.getComponent() != null ? next.getComponent().getClassName() : next.getData().toString();
	}

	@Test
	public void homeScreenLoadsAndOpensHelpSettingsAndStore() throws Exception {
		assertTrue(home.findViewById(R.id.rootViewGroup) != null);
		assertTrue(((android.view.ViewGroup) home.findViewById(R.id.rootViewGroup)).getChildAt(3) instanceof AdView);
		assertTrue(home.progressDialog1 != null && home.progressDialog4 != null);
		// Polls up to 500 times, about ten seconds, sleeping 20 ms and idling the main looper each
		// time so the background downloads can post their results. It stops as soon as the fourth
		// dialog closes.
		for (int wait = 0; wait < 500 && home.progressDialog4.isShowing(); wait++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		for (android.app.ProgressDialog dialog : new android.app.ProgressDialog[] {home.progressDialog1, home.progressDialog2, home.progressDialog3, home.progressDialog4}) {
			assertFalse(dialog.isShowing());
		}
		for (String link : new String[] {"link1", "link2", "link3"}) {
			assertTrue(ShadowToast.showedToast("msg msg: com.promo." + link));
		}
		assertEquals("com.promo.link1", home.packageName1);
		assertEquals("com.promo.link3", home.packageName3);
		// Link 4's download fails, so packageName4 is "h". No served link yields an image, so
		// bitmap1 and bitmap4 stay null.
		assertEquals("h", home.packageName4);
		assertNull(home.bitmap1);
		assertNull(home.bitmap4);

		View root = home.findViewById(R.id.rootViewGroup);
		button(root, "Help").performClick();
		assertEquals(HelpMainActivity.class.getName(), started());
		button(root, "Home").performClick();
		assertEquals(MainActivity.class.getName(), started());

		// With activity checking on, an intent starts only if something resolves it. So Rate first
		// opens the web listing, and once the market scheme also resolves, it opens the market URI
		// instead.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + home.getPackageName()));
		shadowOf(home.getPackageManager()).addResolveInfoForIntent(web, handler());
		button(root, "Rate").performClick();
		assertEquals(web.getData().toString(), started());
		Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + home.getPackageName()));
		shadowOf(home.getPackageManager()).addResolveInfoForIntent(market, handler());
		button(root, "Rate").performClick();
		assertEquals(market.getData().toString(), started());
	}

	/**
	 * Minimal ResolveInfo naming one activity, which is enough for the package manager to resolve
	 * the intent it is registered for.
	 */
	static ResolveInfo handler() {
		ResolveInfo info = new ResolveInfo();
		info.activityInfo = new ActivityInfo();
		info.activityInfo.packageName = "store.app";
		info.activityInfo.name = "store.app.Listing";
		return info;
	}

	/**
	 * Sends one back key and returns the newest dialog; each press creates a new one, as the
	 * assertNotSame below checks.
	 */
	AlertDialog back() {
		home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	@Test
	public void backShowsExitDialogAndItsButtonsExitOrCancel() {
		AlertDialog dialog = back();
		assertTrue(dialog.isShowing());
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		assertEquals(0, lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		assertEquals(Gravity.CENTER, lp.gravity);
		assertNotSame(dialog, back());

		dialog = back();
		// Tapping rate leaves the dialog open. Cancel closes it without finishing and leaves i at
		// 0, while exit (below) sets i to 11 and finishes the activity.
		dialog.findViewById(R.id.rate).performClick();
		assertTrue(dialog.isShowing());
		dialog.findViewById(R.id.cancel).performClick();
		assertFalse(dialog.isShowing());
		assertEquals(0, home.i);
		assertFalse(home.isFinishing());

		back().findViewById(R.id.exit).performClick();
		assertEquals(11, home.i);
		assertTrue(home.isFinishing());
	}

	@Test
	public void exitFourFinishes() {
		AlertDialog dialog = back();
		dialog.findViewById(R.id.exit4).performClick();
		assertFalse(dialog.isShowing());
		assertTrue(home.isFinishing());
	}

	@Test
	public void promoSlotsOpenFallbackHintOrOwnReplacement() {
		// Slot 1 with the hint "short" opens a fixed package, and slot 2 opens its hint. Slot 3,
		// whose hint is this app's own package, opens packageName5 instead. Slot 4 opens a fixed
		// package here.
		home.packageName1 = "short";
		home.packageName2 = "com.other.app";
		home.packageName3 = home.getPackageName();
		home.packageName5 = "com.fifth.app";
		String[] expected = {"sampledev.Transparent", "com.other.app", "com.fifth.app", "sampleapps.photoinphoto.camera.photoframes"};
		int[] slots = {R.id.lefle11, R.id.lefle12, R.id.lefle13, R.id.lefle14};
		for (int k = 0; k < 4; k++) {
			AlertDialog dialog = back();
			dialog.findViewById(slots[k]).performClick();
			assertFalse(dialog.isShowing());
			assertEquals("market://details?id=" + expected[k], started());
		}
		assertEquals("sampledev.mycomputerthemefilemanager", fallbackOf(R.id.lefle12, "x"));
		assertEquals("sampledev.mypdfscanner", fallbackOf(R.id.lefle13, "x"));
	}

	/**
	 * Sets the hints of slots 2 and 3 to the given value, taps the slot in a new exit dialog, and
	 * returns the id parameter of the opened URI. With "x", each slot falls back to its own fixed
	 * package.
	 */
	String fallbackOf(int slot, String hint) {
		home.packageName2 = hint;
		home.packageName3 = hint;
		back().findViewById(slot).performClick();
		return Uri.parse(started()).getQueryParameter("id");
	}

	@Test
	public void loadedPromoImagesShowAndMissingOnesKeepLayoutImage() {
		// Bitmaps set before back() are used when the dialog is built, so only the slots that have
		// one show it.
		home.bitmap1 = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		home.bitmap3 = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		AlertDialog dialog = back();
		assertSame(home.bitmap1, ((BitmapDrawable) ((ImageView) dialog.findViewById(R.id.lefle11)).getDrawable()).getBitmap());
		assertSame(home.bitmap3, ((BitmapDrawable) ((ImageView) dialog.findViewById(R.id.lefle13)).getDrawable()).getBitmap());
		ImageView empty = dialog.findViewById(R.id.lefle12);
		// Slot 2 has no bitmap, so it keeps a drawable from the layout and must not show slot 1's
		// bitmap.
		assertTrue(empty.getDrawable() != null && !(empty.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) empty.getDrawable()).getBitmap() == home.bitmap1));
	}
}
