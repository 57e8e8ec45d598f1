// Stand-in for ML Kit pose detection (an on-device model not available here): an image handed to a detector.
package com.google.mlkit.vision.common;

import android.media.Image;

/** A camera frame and how far it must be turned to stand upright. */
public class InputImage {

    private final Image mMediaImage;
    private final int mRotationDegrees;

    private InputImage(Image mediaImage, int rotationDegrees) {
        mMediaImage = mediaImage;
        mRotationDegrees = rotationDegrees;
    }

    public static InputImage fromMediaImage(Image image, int rotationDegrees) {
        return new InputImage(image, rotationDegrees);
    }

    public int getRotationDegrees() {
        return mRotationDegrees;
    }
}
