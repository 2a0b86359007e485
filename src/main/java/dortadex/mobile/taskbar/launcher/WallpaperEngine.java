package dortadex.mobile.taskbar.launcher;

import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

/**
 * The shake wallpaper's engine. Its ShakeDetector tells the service when a shake ends, and the
 * service advances frameIndex; while visible the engine draws that frame and looks again every
 * REDRAW_MILLIS, so the new frame shows after the shake.
 */
class WallpaperEngine extends WallpaperService.Engine {
	static final int[] FRAMES = {R.drawable.frame0, R.drawable.frame1, R.drawable.frame2,
			R.drawable.frame3, R.drawable.frame4, R.drawable.frame5, R.drawable.frame6,
			R.drawable.frame7, R.drawable.frame8, R.drawable.frame9, R.drawable.frame10,
			R.drawable.frame11, R.drawable.frame12};
	static final long REDRAW_MILLIS = 100L;
	static final long SHAKE_TIMEOUT_MILLIS = 1000L;

	final shakeWallpaper service;
	final Handler handler = new Handler(Looper.getMainLooper());
	final Runnable redraw = new Runnable() {
		@Override
		public void run() {
			if (service.frameIndex != drawnIndex) {
				draw();
			} else {
				handler.postDelayed(this, REDRAW_MILLIS);
			}
		}
	};
	final ShakeDetector detector;
	SurfaceHolder holder;
	boolean visible;
	int drawnIndex = -1;

	WallpaperEngine(shakeWallpaper service) {
		service.super();
		this.service = service;
		detector = new ShakeDetector(service, 1.5D, SHAKE_TIMEOUT_MILLIS, service);
	}

	@Override
	public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		super.onSurfaceChanged(holder, format, width, height);
		this.holder = holder;
		draw();
	}

	@Override
	public void onVisibilityChanged(boolean visible) {
		this.visible = visible;
		draw();
	}

	@Override
	public void onSurfaceDestroyed(SurfaceHolder holder) {
		super.onSurfaceDestroyed(holder);
		this.holder = null;
		draw();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		detector.stop();
		visible = false;
		draw();
	}

	/**
	 * Draws the current frame and schedules the next look; hidden or without a surface it only
	 * stops the looks.
	 */
	void draw() {
		handler.removeCallbacks(redraw);
		if (!visible || holder == null) {
			return;
		}
		Canvas canvas = holder.lockCanvas();
		if (canvas != null) {
			try {
				drawnIndex = service.frameIndex;
				service.currentBitmap = BitmapFactory.decodeResource(service.getResources(), FRAMES[drawnIndex]);
				canvas.drawBitmap(service.currentBitmap, null, new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), null);
			} finally {
				holder.unlockCanvasAndPost(canvas);
			}
		}
		handler.postDelayed(redraw, REDRAW_MILLIS);
	}
}
