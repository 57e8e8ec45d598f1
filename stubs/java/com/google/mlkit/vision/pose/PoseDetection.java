// Stand-in for ML Kit pose detection (an on-device model not available here): gives pose detectors.
package com.google.mlkit.vision.pose;

public final class PoseDetection {

    private PoseDetection() {}

    public static PoseDetector getClient(PoseDetectorOptionsBase options) {
        return new PoseDetector(options);
    }
}
