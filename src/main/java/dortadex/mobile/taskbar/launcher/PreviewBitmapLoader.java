package dortadex.mobile.taskbar.launcher;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.net.URL;

/**
 * Downloads one bitmap from the URL in args[0] into activity.bitmap4 while previewDialog is shown.
 */
class PreviewBitmapLoader extends AsyncTask {
        final HomeMainActivity activity;

        PreviewBitmapLoader(HomeMainActivity activity) { this.activity = activity; }

        protected Bitmap loadBitmap(String... args) {
            String url = args[0];
            Bitmap result = null;
            try {
                // A malformed URL, a network error or data that cannot be decoded is logged and
                // gives null, which is still stored in bitmap4.
                result = BitmapFactory.decodeStream((new URL(url)).openStream());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        protected void onBitmapLoaded(Bitmap result) {
            activity.bitmap4 = result;
            activity.previewDialog.dismiss();
        }

        @Override protected Object doInBackground(Object[] args) { return loadBitmap((String[]) args); }
        @Override protected void onPostExecute(Object result) { onBitmapLoaded((Bitmap) result); }
        /**
         * previewDialog is created here on the UI thread and dismissed in onBitmapLoaded, so it
         * closes after success and failure alike.
         */
        @Override protected void onPreExecute() { super.onPreExecute();
            activity.previewDialog = new ProgressDialog(activity);
            activity.previewDialog.setMessage("Loading...");
            activity.previewDialog.setIndeterminate(false);
            activity.previewDialog.show();
        }
    }
