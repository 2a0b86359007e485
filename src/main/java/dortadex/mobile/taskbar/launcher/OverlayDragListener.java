package dortadex.mobile.taskbar.launcher;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

/**
 * Moves the overlay with the finger, shifting its window position by the raw screen distance since
 * touch-down.
 */
class OverlayDragListener implements View.OnTouchListener {

	private WindowManager.LayoutParams p;
	private int x;
	private int y;
	private float mx;
	private float my;
	final Servicemovable service;

	OverlayDragListener(Servicemovable service) {
		this.service = service;
		p = Servicemovable.overlayParams;
	}

	@Override
	public boolean onTouch(View v, MotionEvent e) {

		// Example: a touch down at raw (200,300) with p at (0,100), then a move to (250,280), puts
		// p at (50,80).
		switch (e.getAction()) {
		case MotionEvent.ACTION_DOWN:
			
				x = p.x;
				y = p.y;
				mx = e.getRawX();
				my = e.getRawY();
			
			break;

		case MotionEvent.ACTION_MOVE:
				int offsetX = (int)(e.getRawX() - mx);
				int offsetY = (int)(e.getRawY() - my);
				p.x = x + offsetX;
				p.y = y + offsetY;
				service.windowManager.updateViewLayout(service.overlayIcon, p);
			
			break;

		}
		// Returning false lets the view still handle the touch, so the click listener receives
		// taps.
		return false;
	}
}
