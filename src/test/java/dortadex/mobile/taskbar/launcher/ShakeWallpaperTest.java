/*
 * Loads the app's live wallpaper the way a wallpaper picker finds it, gives its engine a 64×64
 * surface, and checks that the shown frame advances only after a shake followed by rest. Sensor
 * readings go through the SensorManager shadow to whatever listeners the engine has registered.
 * Time moves only when waitMillis advances the main looper, so the engine's delayed work runs
 * exactly when a test allows it. The surface counts each posted frame in posts, which, with
 * frameIndex and currentBitmap, is what the tests check.
 */
package dortadex.mobile.taskbar.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class ShakeWallpaperTest {
	shakeWallpaper service;
	WallpaperService.Engine engine;
	Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
	/**
	 * Frames posted to the surface; setup already leaves it at 1.
	 */
	int posts;

	/** The surface the wallpaper host hands the engine: counts each frame posted to it. */
	final SurfaceHolder surface = new SurfaceHolder() {
		// Each lock returns this one canvas over an off-screen bitmap, so the engine can draw with
		// no real Surface behind it.
		final Canvas canvas = new Canvas(Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888));
		@Override public Canvas lockCanvas() { return canvas; }
		@Override public Canvas lockCanvas(Rect dirty) { return canvas; }
		@Override public void unlockCanvasAndPost(Canvas canvas) { posts++; }
		@Override public void addCallback(Callback callback) { }
		@Override public void removeCallback(Callback callback) { }
		@Override public boolean isCreating() { return false; }
		@Override public void setType(int type) { }
		@Override public void setFixedSize(int width, int height) { }
		@Override public void setSizeFromLayout() { }
		@Override public void setFormat(int format) { }
		@Override public void setKeepScreenOn(boolean screenOn) { }
		@Override public Surface getSurface() { return null; }
		@Override public Rect getSurfaceFrame() { return new Rect(0, 0, 64, 64); }
	};

	@Before
	public void startFromPicker() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sensors).addSensor(accelerometer);
		// Asks for services in this package that answer the wallpaper service action, as a picker
		// would, which also checks the manifest entry.
		Intent pick = new Intent(WallpaperService.SERVICE_INTERFACE).setPackage(app.getPackageName());
		List<ResolveInfo> found = app.getPackageManager().queryIntentServices(pick, PackageManager.GET_META_DATA);
		assertEquals(1, found.size());
		assertTrue(found.get(0).serviceInfo.metaData.containsKey(WallpaperService.SERVICE_META_DATA));
		// The class comes from the manifest entry, so Class.forName throws if the declared name
		// matches no class.
		Class<? extends WallpaperService> type = Class.forName(found.get(0).serviceInfo.name).asSubclass(WallpaperService.class);
		service = (shakeWallpaper) Robolectric.buildService(type).create().get();
		engine = service.onCreateEngine();
		// Between them, these two calls draw the first frame.
		engine.onSurfaceChanged(surface, 0, 64, 64);
		engine.onVisibilityChanged(true);
	}

	void accelerate(float x, float y, float z) {
		SensorManager sensors = (SensorManager) service.getSystemService(Context.SENSOR_SERVICE);
		// Only listeners registered at this moment get the reading, so an engine that has
		// unregistered sees nothing.
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {x, y, z}).build());
	}

	void waitMillis(long millis) {
		// Runs each main-looper task that falls due within this span of the looper's clock,
		// without real time passing.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	int drawnFrame() {
		// Identifies the bitmap the engine last drew by the resource it was decoded from.
		return shadowOf(service.currentBitmap).getCreatedFromResId();
	}

	@Test
	public void shakeThenQuietAdvancesAndDrawsNextFrame() {
		assertEquals(1, posts);
		assertEquals(R.drawable.frame1, drawnFrame());

		// A reading of magnitude 20 counts as a shake; the (0, 0, 9.8) reading is the device at
		// rest under gravity alone.
		accelerate(20, 0, 0);
		waitMillis(1500);
		accelerate(0, 0, 9.8f);
		waitMillis(200);
		assertEquals(2, service.frameIndex);
		assertEquals(2, posts);
		assertEquals(R.drawable.frame2, drawnFrame());
	}

	@Test
	public void gentleMotionAndRepeatedShakesStartOneMotion() {
		// This reading's magnitude is about 13.9, the root of 2 × 9.8², and the engine does not
		// count it as a shake.
		accelerate(0, 9.8f, 9.8f);
		waitMillis(1500);
		accelerate(0, 0, 9.8f);
		waitMillis(200);
		assertEquals(1, service.frameIndex);

		// Shakes come at 0 and 600 ms, with rest readings at 600, 1200 and 1700 ms. The one at
		// 1200 ms, 600 ms after the last shake, changes nothing, while the one at 1700 ms, 1100 ms
		// after it, advances the frame once. So the quiet time needed lies above 600 ms and at
		// most 1100 ms.
		accelerate(20, 0, 0);
		waitMillis(600);
		accelerate(0, 0, 9.8f);
		accelerate(0, 20, 0);
		waitMillis(600);
		accelerate(0, 0, 9.8f);
		assertEquals("quiet for less than the timeout since the last shake", 1, service.frameIndex);
		waitMillis(500);
		accelerate(0, 0, 9.8f);
		assertEquals(2, service.frameIndex);
	}

	@Test
	public void lastFrameWrapsToFirst() {
		// Index 12 is the last frame, so one more advance wraps to 0 and draws frame0.
		service.frameIndex = 12;
		accelerate(20, 0, 0);
		waitMillis(1500);
		accelerate(0, 0, 9.8f);
		waitMillis(200);
		assertEquals(0, service.frameIndex);
		assertEquals(R.drawable.frame0, drawnFrame());
	}

	@Test
	public void hiddenOrDestroyedEngineStopsDrawingAndDestroyedStopsListening() {
		// While hidden, neither a new frameIndex nor half a second of looper time posts a frame;
		// becoming visible again draws at once.
		engine.onVisibilityChanged(false);
		service.frameIndex = 5;
		waitMillis(500);
		assertEquals(1, posts);
		engine.onVisibilityChanged(true);
		assertEquals(2, posts);
		// After destroy, neither looper time nor a full shake-then-rest sequence posts a frame or
		// changes the index.
		engine.onDestroy();
		service.frameIndex = 6;
		waitMillis(500);
		assertEquals(2, posts);
		accelerate(20, 0, 0);
		waitMillis(1500);
		accelerate(0, 0, 9.8f);
		assertEquals("a destroyed engine no longer listens", 6, service.frameIndex);
	}
}
