/*
 * Motion detector on the default accelerometer, registered at UI rate when it is constructed and
 * unregistered by stop(). The threshold is stored squared, in m/s² units. lastMotionTime is the
 * only state: 0 means idle. onMotionStart records the time and notifies the listener only on the
 * first motion after idle. checkMotionTimeout reports onMotionEnd once, after more than
 * timeoutMillis with no new motion.
 */
package dortadex.mobile.taskbar.launcher;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

public class ShakeDetector {

    private SensorManager sensorManager;
    private long lastMotionTime;
    double gravityThreshold;
    private long timeoutMillis;
    private ShakeListener listener;
    private SensorEventListener sensorEventListener;

    public ShakeDetector(Context context, double motionThresholdGravity, long motionTimeOutMillis, ShakeListener shakeListener) {
        sensorEventListener = new ShakeSensorListener(this);
        // The stored value is (threshold × g)². Example: 1.5 gives (1.5 × 9.80665)², about 216.4.
        gravityThreshold = motionThresholdGravity * motionThresholdGravity;
        gravityThreshold = gravityThreshold * SensorManager.GRAVITY_EARTH;
        gravityThreshold = gravityThreshold * SensorManager.GRAVITY_EARTH;
        timeoutMillis = motionTimeOutMillis;
        listener = shakeListener;
        sensorManager = (SensorManager)context.getSystemService(Context.SENSOR_SERVICE);
        sensorManager.registerListener(sensorEventListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
    }

    /**
     * Unregisters the accelerometer listener; the owner calls it when it is destroyed.
     */
    public void stop() {
        sensorManager.unregisterListener(sensorEventListener);
    }

    final void onMotionStart() {
        long now = SystemClock.uptimeMillis();
        // Later motions only push the timestamp forward, which postpones the timeout.
        if (lastMotionTime == 0L) {
            lastMotionTime = now;
            if (listener != null) {
                listener.onMotionStart();
            }
        } else {
            lastMotionTime = now;
        }
    }

    final void checkMotionTimeout() {
        long now = SystemClock.uptimeMillis();
        if (lastMotionTime > 0L && now - lastMotionTime > timeoutMillis) {
            lastMotionTime = 0L;
            if (listener != null) {
                listener.onMotionEnd();
            }
        }
    }
}
