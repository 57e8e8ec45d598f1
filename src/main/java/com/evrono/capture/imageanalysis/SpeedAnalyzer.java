/*
 * Ends timing at the first pair of consecutive poses on opposite sides of the frame's centre. The
 * time is measured from when the base class first got a pose-detection result after activation.
 */
package com.evrono.capture.imageanalysis;

import com.evrono.capture.imageanalysis.util.ImageAnalyzerUtil;
import com.evrono.capture.poseestimation.model.AgilityPose;

public class SpeedAnalyzer extends TimingImageAnalyzer {

    public SpeedAnalyzer(String exerciseId) {
        super(exerciseId);
    }

    @Override
    protected boolean isTaskComplete() {
        if (poseList.size() < 2) {
            return false;
        }

        AgilityPose currentAgilityPose = poseList.get(poseList.size() - 1);

        return ImageAnalyzerUtil.isMidpointCrossed(poseList.get(poseList.size() - 2), currentAgilityPose);
    }

    @Override
    protected long getInitialTimestamp() {
        return initialTimestamp.get();
    }
}
