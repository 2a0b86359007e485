package dortadex.mobile.taskbar.launcher;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/**
 * Feeds accelerometer readings to ShakeDetector: a squared acceleration above its threshold is
 * motion, anything else lets a quiet timeout end the motion.
 */
class ShakeSensorListener implements SensorEventListener {
    final ShakeDetector detector;

    ShakeSensorListener(ShakeDetector detector) { this.detector = detector; }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        if (x * x + y * y + z * z > detector.gravityThreshold) {
            detector.onMotionStart();
        } else {
            detector.checkMotionTimeout();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) { }
}
