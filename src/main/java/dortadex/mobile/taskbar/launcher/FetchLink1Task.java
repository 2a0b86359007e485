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
 * Background task whose only effect is writing lines from a fixed remote text file into
 * activity.packageName1 and showing a toast per line.
 */
class FetchLink1Task extends AsyncTask {
        final HomeMainActivity activity;

        FetchLink1Task(HomeMainActivity activity) { this.activity = activity; }

        protected String fetchText(String... urls) {
            try {
                URL url = new URL("https://links.example/link1.txt");

                try (BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream()))) {
                    // The field keeps the last line read; each toast is shown from the UI thread
                    // through onProgressUpdate.
                    String line;
                    while ((line = reader.readLine()) != null) {
                        activity.packageName1 = line;
                        publishProgress(new String[]{"msg msg: "+line});
                    }
                }
            } catch (MalformedURLException e) {
            } catch (IOException e) {
            } catch (Exception e) {
            }
            // Always returns null, so onResult gets null; network and read failures are swallowed
            // above.
            return null;
        }

        protected void onResult(String result) { }
        protected void logProgress(String... values) {
            Log.d("ANDRO_ASYNC", values[0]);
            Toast.makeText(activity.getApplicationContext(), values[0], Toast.LENGTH_LONG).show();
        }
    	/**
    	 * The params array is cast to String[], so it must really be a String[]; its strings are
    	 * not used.
    	 */
    	@Override protected Object doInBackground(Object[] args) { return fetchText((String[]) args); }
    	@Override protected void onPostExecute(Object result) { onResult((String) result); }
    	@Override protected void onPreExecute() { super.onPreExecute(); }
    	@Override  protected void onProgressUpdate(Object[] values) { logProgress((String[]) values); }
    }
