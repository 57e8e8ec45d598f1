// Stand-in for ML Kit pose detection (an on-device model not available here): settings of the default pose model.
package com.google.mlkit.vision.pose.defaults;

import com.google.mlkit.vision.pose.PoseDetectorOptionsBase;

public class PoseDetectorOptions extends PoseDetectorOptionsBase {

    private PoseDetectorOptions(int detectorMode) {
        super(detectorMode);
    }

    public static class Builder {

        private int mDetectorMode = STREAM_MODE;

        public Builder setDetectorMode(int detectorMode) {
            mDetectorMode = detectorMode;
            return this;
        }

        public PoseDetectorOptions build() {
            return new PoseDetectorOptions(mDetectorMode);
        }
    }
}
