// Stand-in for ML Kit pose detection (an on-device model not available here): detector settings.
package com.google.mlkit.vision.pose;

public abstract class PoseDetectorOptionsBase {

    /** Frames come one after another from a camera. */
    public static final int STREAM_MODE = 1;

    private final int mDetectorMode;

    protected PoseDetectorOptionsBase(int detectorMode) {
        mDetectorMode = detectorMode;
    }

    public int getDetectorMode() {
        return mDetectorMode;
    }
}
