package dortadex.mobile.taskbar.launcher;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.InputStream;
import java.net.URL;

/**
 * Downloads one bitmap from the URL in args[0] into activity.bitmap4 while progressDialog4 is
 * shown.
 */
class PreviewBitmapLoader extends AsyncTask<String, Void, Bitmap> {
        final HomeMainActivity activity;

        PreviewBitmapLoader(HomeMainActivity activity) { this.activity = activity; }

        @Override protected Bitmap doInBackground(String... args) {
            String url = args[0];
            Bitmap result = null;
            try (InputStream stream = new URL(url).openStream()) {
                // A malformed URL, a network error or data that cannot be decoded is logged and
                // gives null, which is still stored in bitmap4.
                result = BitmapFactory.decodeStream(stream);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        @Override protected void onPostExecute(Bitmap result) {
            activity.bitmap4 = result;
            activity.progressDialog4.dismiss();
        }

        /**
         * progressDialog4 is created here on the UI thread and dismissed in onPostExecute, so
         * it closes after success and failure alike.
         */
        @Override protected void onPreExecute() { super.onPreExecute();
            activity.progressDialog4 = new ProgressDialog(activity);
            activity.progressDialog4.setMessage("Loading...");
            activity.progressDialog4.setIndeterminate(false);
            activity.progressDialog4.show();
        }
    }
