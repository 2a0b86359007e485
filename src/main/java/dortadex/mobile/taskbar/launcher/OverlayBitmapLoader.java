package dortadex.mobile.taskbar.launcher;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.net.URL;

/**
 * Downloads one bitmap from the URL in args[0] into activity.bitmap2 while wallpaperDialog is
 * shown.
 */
class OverlayBitmapLoader extends AsyncTask {
    	final HomeMainActivity activity;

    	OverlayBitmapLoader(HomeMainActivity activity) { this.activity = activity; }

    	protected Bitmap loadBitmap(String... args) {
    		String url = args[0];
    		Bitmap result = null;
    		try {
    			// A bad URL, a network error or undecodable data is logged and yields null, and
    			// bitmap2 is still set to that null.
    			result = BitmapFactory.decodeStream((new URL(url)).openStream());
    		} catch (Exception e) {
    			e.printStackTrace();
    		}
    		return result;
    	}

    	protected void onBitmapLoaded(Bitmap result) {
    		 activity.bitmap2 = result;
    		 activity.wallpaperDialog.dismiss();
    	}

    	@Override protected Object doInBackground(Object[] args) { return loadBitmap((String[]) args); }
    	@Override protected void onPostExecute(Object result) { onBitmapLoaded((Bitmap) result); }
    	/**
    	 * wallpaperDialog is created here on the UI thread and dismissed in onBitmapLoaded, after
    	 * both success and failure.
    	 */
    	@Override protected void onPreExecute() {
    		super.onPreExecute();
    		activity.wallpaperDialog = new ProgressDialog(activity);
    		activity.wallpaperDialog.setMessage("Loading...");
    		activity.wallpaperDialog.setIndeterminate(false);
    		activity.wallpaperDialog.show();
    	}
    }
