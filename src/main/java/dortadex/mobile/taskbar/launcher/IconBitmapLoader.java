package dortadex.mobile.taskbar.launcher;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.InputStream;
import java.net.URL;

/**
 * Downloads one bitmap from the URL in args[0] into activity.bitmap3 while progressDialog3 is
 * shown.
 */
class IconBitmapLoader extends AsyncTask<String, Void, Bitmap> {
    	final HomeMainActivity activity;

    	IconBitmapLoader(HomeMainActivity activity) { this.activity = activity; }

    	@Override protected Bitmap doInBackground(String... args) {
    		String url = args[0];
    		Bitmap result = null;
    		try (InputStream stream = new URL(url).openStream()) {
    			// Any failure is logged and yields null; onPostExecute still stores that null
    			// into bitmap3.
    			result = BitmapFactory.decodeStream(stream);
    		} catch (Exception e) {
    			e.printStackTrace();
    		}
    		return result;
    	}

    	@Override protected void onPostExecute(Bitmap result) {
    		activity.bitmap3 = result;
    		activity.progressDialog3.dismiss();
    	}

    	/**
    	 * progressDialog3 is created here on the UI thread and dismissed in onPostExecute, so
    	 * it stays up until the download finishes either way.
    	 */
    	@Override protected void onPreExecute() { super.onPreExecute();
			activity.progressDialog3 = new ProgressDialog(activity);
			activity.progressDialog3.setMessage("Loading...");
			activity.progressDialog3.setIndeterminate(false);
			activity.progressDialog3.show();
    	}
    }
