/*
 * Timer task that starts the Servicemovable service through the activity of the listener it was
 * built with; run executes on the Timer's thread, not the UI thread.
 */
package dortadex.mobile.taskbar.launcher;

import android.content.Intent;

import java.util.TimerTask;

class RestartServiceTask extends TimerTask {
                RestartServiceTask(EffectSpinnerListener listener) { this.listener = listener; }
                @Override
                public void run() {
                    listener.activity.startService(new Intent(listener.activity, Servicemovable.class));
                }
                final EffectSpinnerListener listener;
            }
