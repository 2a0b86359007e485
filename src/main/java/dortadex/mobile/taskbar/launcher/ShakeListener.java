/*
 * Callbacks for when motion begins and ends, as ShakeDetector reports them.
 */
package dortadex.mobile.taskbar.launcher;

public interface ShakeListener {

    void onMotionEnd();

    void onMotionStart();
}
