package com.evrono.capture.imageanalysis.util;

import com.evrono.capture.poseestimation.model.AgilityPose;

public class ImageAnalyzerUtil {
    private ImageAnalyzerUtil() {
    }

    /**
     * True when the two offsets have opposite signs. An offset of exactly zero never counts as a
     * crossing.
     */
    public static boolean isMidpointCrossed(AgilityPose firstAgilityPose, AgilityPose secondAgilityPose) {
        return secondAgilityPose.getYPosition() * firstAgilityPose.getYPosition() < 0;
    }

    /**
     Linear interpolation is used to calculate the time of crossing the midpoint taking into account
     the time gap between two frames. This logic assumes smooth human movement
     **/
    public static long calculateFinishTime(AgilityPose prevAgilityPose, AgilityPose currentAgilityPose) {
        // Without a crossing there is nothing to interpolate.
        if (!isMidpointCrossed(prevAgilityPose, currentAgilityPose)) {
            return currentAgilityPose.getTimeStamp();
        }
        // Opposite signs make the divisor non-zero and keep the ratio between 0 and 1, so the
        // result lies between the two timestamps.
        double distanceRatio = Math.abs(prevAgilityPose.getYPosition() / (currentAgilityPose.getYPosition() - prevAgilityPose.getYPosition()));
        double timeDifference = currentAgilityPose.getTimeStamp() - prevAgilityPose.getTimeStamp();

        return Math.round(distanceRatio * timeDifference + prevAgilityPose.getTimeStamp());
    }
}
