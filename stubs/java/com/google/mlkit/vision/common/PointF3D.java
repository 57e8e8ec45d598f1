// Stand-in for ML Kit pose detection (an on-device model not available here): a point in space.
package com.google.mlkit.vision.common;

/** x and y in image pixels, z as depth on the same scale. */
public class PointF3D {

    private final float mX;
    private final float mY;
    private final float mZ;

    private PointF3D(float x, float y, float z) {
        mX = x;
        mY = y;
        mZ = z;
    }

    public static PointF3D from(float x, float y, float z) {
        return new PointF3D(x, y, z);
    }

    public float getX() {
        return mX;
    }
}
