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
class FetchLink4Task extends AsyncTask<String, String, String> {
        final HomeMainActivity activity;

        FetchLink4Task(HomeMainActivity activity) { this.activity = activity; }

        @Override protected String doInBackground(String... urls) {
            try {
                URL url = new URL("https://links.example/link4.txt");

                try (BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream()))) {
                    // The field keeps the last line read; each toast is shown from the UI thread
                    // through onProgressUpdate.
                    String line;
                    while ((line = reader.readLine()) != null) {
                        activity.packageName4 = line;
                        publishProgress("msg msg: "+line);
                    }
                }
            } catch (MalformedURLException e) {
            } catch (IOException e) {
            } catch (Exception e) {
            }
            // Always returns null, so onPostExecute gets null; any failure to open or read the
            // stream is silently swallowed.
            return null;
        }

        @Override protected void onPostExecute(String result) { }
        @Override protected void onProgressUpdate(String... values) {
            Log.d("ANDRO_ASYNC", values[0]);
            Toast.makeText(activity.getApplicationContext(), values[0], Toast.LENGTH_LONG).show();
        }
    	@Override protected void onPreExecute() { super.onPreExecute(); }
    }
