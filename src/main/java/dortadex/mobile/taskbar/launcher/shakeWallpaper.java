/*
 * Wallpaper service that supplies a WallpaperEngine and advances frameIndex each time a motion
 * ends.
 */
package dortadex.mobile.taskbar.launcher;

import android.graphics.Bitmap;
import android.service.wallpaper.WallpaperService;

public class shakeWallpaper extends WallpaperService implements ShakeListener {
	Bitmap currentBitmap;
	int frameIndex = 1;

	@Override
	public void onMotionStart() {

	}

	@Override
	public void onMotionEnd() {
		// Cycles 0 to 12: from 12 the increment reaches 13 and wraps to 0.
		if (++frameIndex == 13) {
			frameIndex = 0;
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public Engine onCreateEngine() {
		return new WallpaperEngine(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

}
