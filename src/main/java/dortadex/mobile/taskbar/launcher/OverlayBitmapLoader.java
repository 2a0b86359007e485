package dortadex.mobile.taskbar.launcher;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.InputStream;
import java.net.URL;

/**
 * Downloads one bitmap from the URL in args[0] into activity.bitmap2 while progressDialog2 is
 * shown.
 */
class OverlayBitmapLoader extends AsyncTask<String, Void, Bitmap> {
    	final HomeMainActivity activity;

    	OverlayBitmapLoader(HomeMainActivity activity) { this.activity = activity; }

    	@Override protected Bitmap doInBackground(String... args) {
    		String url = args[0];
    		Bitmap result = null;
    		try (InputStream stream = new URL(url).openStream()) {
    			// A bad URL, a network error or undecodable data is logged and yields null, and
    			// bitmap2 is still set to that null.
    			result = BitmapFactory.decodeStream(stream);
    		} catch (Exception e) {
    			e.printStackTrace();
    		}
    		return result;
    	}

    	@Override protected void onPostExecute(Bitmap result) {
    		 activity.bitmap2 = result;
    		 activity.progressDialog2.dismiss();
    	}

    	/**
    	 * progressDialog2 is created here on the UI thread and dismissed in onPostExecute,
    	 * after both success and failure.
    	 */
    	@Override protected void onPreExecute() {
    		super.onPreExecute();
    		activity.progressDialog2 = new ProgressDialog(activity);
    		activity.progressDialog2.setMessage("Loading...");
    		activity.progressDialog2.setIndeterminate(false);
    		activity.progressDialog2.show();
    	}
    }
