/*
 * Times a run that must cross the frame's vertical centre line at least twice. The first crossing
 * signals the start and trims the pose history. A later crossing ends the task once more than
 * MINIMUM_TASK_DURATION milliseconds have passed since the kept pre-crossing pose, whose timestamp
 * is also the start time reported to the base class.
 */
package com.evrono.capture.imageanalysis;

import com.evrono.capture.imageanalysis.util.ImageAnalyzerUtil;
import com.evrono.capture.poseestimation.model.AgilityPose;

import java.util.concurrent.atomic.AtomicInteger;

public class AgilityAnalyzer extends TimingImageAnalyzer {
    private final static int MINIMUM_TASK_DURATION = 1500;
    private final AtomicInteger crossingCount = new AtomicInteger(0);

    public AgilityAnalyzer(String exerciseId) {
        super(exerciseId);
    }

    @Override
    protected boolean isTaskComplete() {
        if (poseList.size() < 2) {
            return false;
        }
        AgilityPose currentAgilityPose = poseList.get(poseList.size() - 1);
        if (ImageAnalyzerUtil.isMidpointCrossed(poseList.get(poseList.size() - 2), currentAgilityPose)) {
            // Every crossing is counted. Crossings less than 1500 ms after the start still
            // increment the count but return false.
            if (crossingCount.incrementAndGet() == 1) {
                measurementCompleteListener.onMeasurementStart();
                //Timings may be inaccurate if there are significant gap between frames
                poseList.subList(0, poseList.size() - 2).clear();
            } else return currentAgilityPose.getTimeStamp() - poseList.get(0).getTimeStamp() > MINIMUM_TASK_DURATION;
        }
        return false;
    }

    @Override
    protected long getInitialTimestamp() {
        return poseList.isEmpty() ? 0 : poseList.get(0).getTimeStamp();
    }


    @Override
    protected void resetAnalyzer() {
        super.resetAnalyzer();
        // Without this, after reactivation the first crossing of a new run would be treated as a
        // finish.
        crossingCount.set(0);
    }
}
