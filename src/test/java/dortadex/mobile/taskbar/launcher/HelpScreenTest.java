/*
 * Robolectric test of the help screen opened from the home screen. It checks the banner and help
 * area sizes, then checks that alternating Help and Home taps step through the help images. Last
 * comes the back-press sequence, kept as a static helper that takes any activity and its
 * interstitial.
 */
package dortadex.mobile.taskbar.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HelpScreenTest {

	@Test
	public void helpAndHomeStepOneSequenceAndThirdBackFinishes() {
		HomeMainActivity home = Robolectric.buildActivity(HomeMainActivity.class).setup().get();
		HomeScreenTest.button(home.findViewById(R.id.rootViewGroup), "Help").performClick();
		Intent opened = shadowOf(home).getNextStartedActivity();
		// Builds the help activity from the very intent the home screen started, so it receives
		// whatever that intent carries.
		HelpMainActivity help = Robolectric.buildActivity(HelpMainActivity.class, opened).setup().get();
		View root = help.findViewById(R.id.rootViewGroup);
		View buttons = (View) HomeScreenTest.button(root, "Help").getParent();
		assertEquals("a 50 dp banner", 50, help.adView.getHeight());
		assertEquals("the help area fills what the buttons and banner leave",
				root.getHeight() - buttons.getHeight() - 50, help.helpLayout.getHeight());

		// Six taps alternate Help and Home, and each one advances the image. After help5 the sixth
		// tap wraps back to help1, so both buttons step forward.
		int[] expected = {R.drawable.help1, R.drawable.help2, R.drawable.help3, R.drawable.help4, R.drawable.help5, R.drawable.help1};
		for (int k = 0; k < expected.length; k++) {
			HomeScreenTest.button(root, k % 2 == 0 ? "Help" : "Home").performClick();
			assertEquals(expected[k], shadowOf(help.helpLayout.getBackground()).getCreatedFromResId());
		}

		threeBackPresses(help, help.interstitial);
	}

	/** First back loads the interstitial, which its listener shows, and toasts; second toasts; third finishes. */
	static void threeBackPresses(Activity activity, InterstitialAd interstitial) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("Press back to exit... ", ShadowToast.getTextOfLatestToast());
		assertFalse("the loaded interstitial was shown", interstitial.isLoaded());
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("Press back again to exit... ", ShadowToast.getTextOfLatestToast());
		// After two presses the activity is still open; only the third press finishes it.
		assertFalse(activity.isFinishing());
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());
	}
}
