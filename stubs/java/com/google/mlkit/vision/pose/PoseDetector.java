// Stand-in for ML Kit pose detection (an on-device model not available here): finds a body in frames.
package com.google.mlkit.vision.pose;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.util.Collections;

import timber.log.Timber;

/**
 * Finds the body points in each frame. The pose model can't be had here, so nothing is ever found:
 * every frame gives a Pose with no landmarks, as for a frame with nobody in it.
 */
public class PoseDetector {

    private final PoseDetectorOptionsBase mOptions;

    PoseDetector(PoseDetectorOptionsBase options) {
        mOptions = options;
    }

    /** Completes at once; listeners added without an executor run on the main thread. */
    public Task<Pose> process(InputImage image) {
        Timber.v("No pose model: no landmarks in frame (mode %d, rotation %d)",
                mOptions.getDetectorMode(), image.getRotationDegrees());
        return Tasks.forResult(new Pose(Collections.emptyList()));
    }
}
