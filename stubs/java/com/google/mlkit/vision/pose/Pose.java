// Stand-in for ML Kit pose detection (an on-device model not available here): the body points found in a frame.
package com.google.mlkit.vision.pose;

import java.util.Collections;
import java.util.List;

public class Pose {

    private final List<PoseLandmark> mLandmarks;

    public Pose(List<PoseLandmark> landmarks) {
        mLandmarks = Collections.unmodifiableList(landmarks);
    }

    /** Every point found; empty when no person was found. */
    public List<PoseLandmark> getAllPoseLandmarks() {
        return mLandmarks;
    }

    /** The point of that type, or null when it was not found. */
    public PoseLandmark getPoseLandmark(int landmarkType) {
        for (PoseLandmark landmark : mLandmarks) {
            if (landmark.getLandmarkType() == landmarkType) {
                return landmark;
            }
        }
        return null;
    }
}
