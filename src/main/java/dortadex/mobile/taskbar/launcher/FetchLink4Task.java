package dortadex.mobile.taskbar.launcher;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Background task that reads a fixed remote text file line by line into activity.packageName4,
 * toasting every line.
 */
class FetchLink4Task extends AsyncTask {
        final HomeMainActivity activity;

        FetchLink4Task(HomeMainActivity activity) { this.activity = activity; }

        protected String fetchText(String... urls) {
            try {
                URL url = new URL("https://links.example/link4.txt");

                try (BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream()))) {
                    // The field keeps the last line read; each toast is shown from the UI thread
                    // through onProgressUpdate.
                    String line;
                    while ((line = reader.readLine()) != null) {
                        activity.packageName4 = line;
                        publishProgress(new String[]{"msg msg: "+line});
                    }
                }
            } catch (MalformedURLException e) {
            } catch (IOException e) {
            } catch (Exception e) {
            }
            // Always returns null, so onResult gets null; any failure to open or read the stream
            // is silently swallowed.
            return null;
        }

        protected void onResult(String result) { }
        protected void logProgress(String... values) {
            Log.d("ANDRO_ASYNC", values[0]);
            Toast.makeText(activity.getApplicationContext(), values[0], Toast.LENGTH_LONG).show();
        }
    	/**
    	 * The params array is cast to String[], so it has to be a String[]; its contents are never
    	 * read.
    	 */
    	@Override protected Object doInBackground(Object[] args) { return fetchText((String[]) args); }
    	@Override protected void onPostExecute(Object result) { onResult((String) result); }
    	@Override protected void onPreExecute() { super.onPreExecute(); }
    	@Override  protected void onProgressUpdate(Object[] values) { logProgress((String[]) values); }
    }
