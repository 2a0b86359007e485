package dortadex.mobile.taskbar.launcher;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.net.URL;

/**
 * Downloads one bitmap from the URL in args[0] into activity.bitmap3 while thumbDialog is shown.
 */
class IconBitmapLoader extends AsyncTask {
    	final HomeMainActivity activity;

    	IconBitmapLoader(HomeMainActivity activity) { this.activity = activity; }

    	protected Bitmap loadBitmap(String... args) {
    		String url = args[0];
    		Bitmap result = null;
    		try {
    			// Any failure is logged and yields null; onBitmapLoaded still stores that null
    			// into bitmap3.
    			result = BitmapFactory.decodeStream((new URL(url)).openStream());
    		} catch (Exception e) {
    			e.printStackTrace();
    		}
    		return result;
    	}

    	protected void onBitmapLoaded(Bitmap result) {
    		activity.bitmap3 = result;
    		activity.thumbDialog.dismiss();
    	}

    	@Override protected Object doInBackground(Object[] args) { return loadBitmap((String[]) args); }
    	@Override protected void onPostExecute(Object result) { onBitmapLoaded((Bitmap) result); }
    	/**
    	 * thumbDialog is created here on the UI thread and dismissed in onBitmapLoaded, so it
    	 * stays up until the download finishes either way.
    	 */
    	@Override protected void onPreExecute() { super.onPreExecute();
			activity.thumbDialog = new ProgressDialog(activity);
			activity.thumbDialog.setMessage("Loading...");
			activity.thumbDialog.setIndeterminate(false);
			activity.thumbDialog.show();
    	}
    }
