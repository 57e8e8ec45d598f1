// Stand-in for ML Kit pose detection (an on-device model not available here): one body point found in a frame.
package com.google.mlkit.vision.pose;

import com.google.mlkit.vision.common.PointF3D;

/** A body point: which one, where, and how likely it is inside the frame (0 to 1). */
public class PoseLandmark {

    public static final int LEFT_SHOULDER = 11;
    public static final int RIGHT_SHOULDER = 12;

    private final int mLandmarkType;
    private final PointF3D mPosition3D;
    private final float mInFrameLikelihood;

    public PoseLandmark(int landmarkType, PointF3D position3D, float inFrameLikelihood) {
        mLandmarkType = landmarkType;
        mPosition3D = position3D;
        mInFrameLikelihood = inFrameLikelihood;
    }

    public int getLandmarkType() {
        return mLandmarkType;
    }

    public PointF3D getPosition3D() {
        return mPosition3D;
    }

    public float getInFrameLikelihood() {
        return mInFrameLikelihood;
    }
}
