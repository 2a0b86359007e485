/*
 * Downloads one image for HomeMainActivity off the UI thread: onPreExecute shows a progress
 * dialog, doInBackground fetches and decodes the URL, and onPostExecute stores the bitmap in
 * bitmap1 and closes that dialog.
 */
package dortadex.mobile.taskbar.launcher;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.InputStream;
import java.net.URL;

class BackgroundBitmapLoader extends AsyncTask<String, Void, Bitmap> {
    	final HomeMainActivity activity;

    	BackgroundBitmapLoader(HomeMainActivity activity) { this.activity = activity; }

    	/**
    	 * Only args[0] is read, so execute needs at least one URL; any exception from the URL, the
    	 * stream or decoding is printed and yields null, which onPostExecute still stores.
    	 */
    	@Override protected Bitmap doInBackground(String... args) {
    		String url = args[0];
    		Bitmap result = null;
    		try (InputStream stream = new URL(url).openStream()) {
    			result = BitmapFactory.decodeStream(stream);
    		} catch (Exception e) {
    			e.printStackTrace();
    		}
    		return result;
    	}

    	@Override protected void onPostExecute(Bitmap result) {
    		activity.bitmap1 = result;
    		activity.progressDialog1.dismiss();
    	}

    	/**
    	 * The dialog is created on the UI thread here and dismissed in onPostExecute, whether or
    	 * not the download succeeded.
    	 */
    	@Override protected void onPreExecute() {
    		super.onPreExecute();
    		activity.progressDialog1 = new ProgressDialog(activity);
    		activity.progressDialog1.setMessage("Loading...");
    		activity.progressDialog1.setIndeterminate(false);
    		activity.progressDialog1.show();
    	}
    }
