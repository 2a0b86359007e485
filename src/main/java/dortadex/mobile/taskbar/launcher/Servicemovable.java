/*
 * Service that puts a draggable icon above other apps through WindowManager. onCreate loads the
 * installed apps into static lists, then calls showOverlay, which reads "num" from "spin" to pick
 * the image and assigns the static overlayParams. After that it attaches click and drag listeners,
 * in that order, because OverlayDragListener reads overlayParams when it is built. onDestroy
 * removes the icon view.
 */
package dortadex.mobile.taskbar.launcher;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;

import com.example.patricklauncher.AppzScreenActivity;

import java.util.ArrayList;
import java.util.List;

public class Servicemovable extends Service {

	public WindowManager windowManager;
	public ImageView overlayIcon;
	AppzScreenActivity appScreen;
	SharedPreferences prefs;
	public static int selectedIcon;
	public static int shownCount = 0;
	
	/**
	 * Indexed from 0 here, with a_1 at position 0, unlike the six-entry arrays in the activities.
	 */
	int[] iconResIds = {	R.drawable.a_1, R.drawable.a_2, R.drawable.a_3, R.drawable.a_4, R.drawable.a_5};
	
	public void showOverlay(Context context) {
		
		prefs = context.getSharedPreferences("spin", Context.MODE_PRIVATE);
		selectedIcon =prefs.getInt("num", 0);
		
        overlayIcon = new ImageView(context);
        overlayIcon.setImageResource(0);
		// Values 1 to 5 map to a_1 through a_5. Zero and any other value fall to a_1; for example,
		// the default "num" of 0 shows a_1.
		if(selectedIcon==1)
		{
			overlayIcon.setImageResource(R.drawable.a_1);
		}
		else if(selectedIcon==2)
		{
			overlayIcon.setImageResource(R.drawable.a_2);
		}
		else if(selectedIcon==3)
		{
			overlayIcon.setImageResource(R.drawable.a_3);
		}
		else if(selectedIcon==4)
		{
			overlayIcon.setImageResource(R.drawable.a_4);
		}	
		else if(selectedIcon==5)
		{	
			overlayIcon.setImageResource(R.drawable.a_5);
		}else {
			overlayIcon.setImageResource(R.drawable.a_1);
		}
		Log.v("aLLLLLexx", "method called alex look");
		
		windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
		// TYPE_PHONE lets the icon float over other apps, and FLAG_NOT_FOCUSABLE keeps key input
		// going to the window beneath it.
		overlayParams =new WindowManager.LayoutParams(
				WindowManager.LayoutParams.WRAP_CONTENT, 
				WindowManager.LayoutParams.WRAP_CONTENT, 
				WindowManager.LayoutParams.TYPE_PHONE,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
				PixelFormat.TRANSLUCENT);
		
		// With TOP|LEFT gravity, x and y are offsets from the top-left corner, so the icon starts
		// 100 pixels down on the left edge.
		overlayParams.gravity = Gravity.TOP | Gravity.LEFT;
		overlayParams.x=0;
		overlayParams.y=100;
		windowManager.addView(overlayIcon, overlayParams);
	}
	
	public static WindowManager.LayoutParams overlayParams;
	
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	public static ArrayList appList;
	public static ArrayList labelList;
	public static List appItems;
	@Override
	public void onCreate() {
		super.onCreate();
		appScreen=new AppzScreenActivity();
		windowManager =(WindowManager)getSystemService(WINDOW_SERVICE);
		
		// labelList keeps the labels from appList in the same order, and appItems is a separate
		// list holding the same items.
		appList = new InstalledAppsLoader(getApplicationContext()).getInstalledApps(false);
		labelList = new ArrayList();
		for (int k = 0; k < appList.size(); k++) 
		{
			labelList.add(((LaunchItem)appList.get(k)).label);
		}

		 appItems = new ArrayList();

		for (int k = 0; k < appList.size(); k++) {
			appItems.add(appList.get(k));
			Log.e("alex",""+appList.get(k));

		}
		
		prefs = this.getSharedPreferences("spin", Context.MODE_PRIVATE);
		selectedIcon =prefs.getInt("num", 0);
		
		
		showOverlay(getApplicationContext());
		
		try
		{
			// Exceptions while attaching the listeners are dropped, which leaves the icon shown
			// but not interactive.
			overlayIcon.setOnClickListener(new ServiceScreenClickListener(this));
			overlayIcon.setOnTouchListener(new OverlayDragListener(this));
		}
		catch (Exception e) {}
	}

	 
	@Override
	public void onDestroy() {      
		super.onDestroy();
	
		windowManager.removeView(overlayIcon);
	}

	@Override
	@Deprecated
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
	}
}
