/*
 * Captures the two shoulder landmarks of one detected pose, its arrival time and the frame width.
 * It reports the signed horizontal distance of the confidently seen shoulder nearest the frame's
 * centre.
 */
package com.evrono.capture.poseestimation.model;

import com.google.mlkit.vision.pose.Pose;
import com.google.mlkit.vision.pose.PoseLandmark;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 Class modeling the pose of an athlete during an agility test
 **/
public class AgilityPose {
    /**
     * Both isVisible and getYPosition need an in-frame likelihood strictly above this.
     */
    private final Double VISIBILITY_THRESHOLD = 0.98;
    private final int frameWidth;
    private final PoseLandmark leftShoulderLandmark;
    private final PoseLandmark rightShoulderLandmark;
    private final long timeStamp;

    public AgilityPose(Pose pose, int frameWidth) {
        this.frameWidth = frameWidth;
        this.leftShoulderLandmark = pose.getPoseLandmark(PoseLandmark.LEFT_SHOULDER);
        this.rightShoulderLandmark = pose.getPoseLandmark(PoseLandmark.RIGHT_SHOULDER);
        // Stamped when the object is built in the detection callback, not when the camera captured
        // the frame.
        this.timeStamp = System.currentTimeMillis();
    }

    public boolean isVisible() {
        if (rightShoulderLandmark == null || leftShoulderLandmark == null) {
            return false;
        }
        return Math.min(rightShoulderLandmark.getInFrameLikelihood(), leftShoulderLandmark.getInFrameLikelihood()) > VISIBILITY_THRESHOLD;
    }

    public double getYPosition() {
        List<Double> distances = new ArrayList<>();
        if (leftShoulderLandmark != null && leftShoulderLandmark.getInFrameLikelihood() > VISIBILITY_THRESHOLD) {
            distances.add(leftShoulderLandmark.getPosition3D().getX() - (double) frameWidth/2);
        }

        if (rightShoulderLandmark != null && rightShoulderLandmark.getInFrameLikelihood() > VISIBILITY_THRESHOLD) {
            distances.add(rightShoulderLandmark.getPosition3D().getX() - (double) frameWidth/2);
        }
        // With frameWidth 480 the centre is 240; shoulders at x 250 and 200 give +10 and -40, and
        // +10, the smaller magnitude, is returned. With no shoulder counted, the positive fallback
        // reads as right of centre in the sign test.
        return distances.stream().min(Comparator.comparingDouble(Math::abs)).orElse(100000.0);
    }

    public long getTimeStamp() {
        return timeStamp;
    }

}
