package dortadex.mobile.taskbar.launcher;

/**
 * Callbacks from ShakeDetector. Each onMotionStart is followed by at most one onMotionEnd before
 * the next start.
 */
public interface ShakeListener {

    public abstract void onMotionEnd();

    public abstract void onMotionStart();
}
