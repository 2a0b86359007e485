/*
 * Drags the service's floating icon. On press it records the icon's window position and the raw
 * touch point; on each move it sets the position to the start plus the finger's offset and pushes
 * it to the window manager. The constructor takes the static overlayParams, so it must be built
 * after showOverlay assigns it. Returning false leaves the events to the view's own click
 * handling.
 */
package dortadex.mobile.taskbar.launcher;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

class OverlayDragListener implements View.OnTouchListener {

	private WindowManager.LayoutParams params;
	private int startX;
	private int startY;
	private float touchX;
	private float touchY;
	final Servicemovable service;

	OverlayDragListener(Servicemovable service) {
		this.service = service;
		params = Servicemovable.overlayParams;
	}

	@Override
	public boolean onTouch(View v, MotionEvent e) {

		// Example: a touch down at raw (200,300) with params at (0,100), then a move to (250,280),
		// puts params at (50,80).
		switch (e.getAction()) {
		case MotionEvent.ACTION_DOWN:
			
				startX = params.x;
				startY = params.y;
				touchX = e.getRawX();
				touchY = e.getRawY();
			
			break;

		case MotionEvent.ACTION_MOVE:
				int offsetX = (int)(e.getRawX() - touchX);
				int offsetY = (int)(e.getRawY() - touchY);
				params.x = startX + offsetX;
				params.y = startY + offsetY;
				service.windowManager.updateViewLayout(service.overlayIcon, params);
			
			break;

		}
		return false;
	}
}
