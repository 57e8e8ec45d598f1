package com.evrono.capture.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class ImageUtil {
    /**
     * Profile photos are stored at 1000 x 1000, so anything larger is only uploaded to be thrown
     * away.
     */
    private static final int PROFILE_PHOTO_MAX_SIZE = 1000;

    /**
     * Used to undo the EXIF orientation of camera and gallery photos, e.g. 90 for a photo taken
     * in portrait that is stored sideways.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Scales down, keeping the aspect ratio, so that neither side exceeds the stored size; for
     * example 4000 x 3000 becomes 1000 x 750. Smaller photos are returned unchanged.
     */
    public static Bitmap resizeProfilePhoto(Bitmap photo) {
        int width = photo.getWidth();
        int height = photo.getHeight();
        if (width <= PROFILE_PHOTO_MAX_SIZE && height <= PROFILE_PHOTO_MAX_SIZE) {
            return photo;
        }

        float scale = Math.min((float) PROFILE_PHOTO_MAX_SIZE / width, (float) PROFILE_PHOTO_MAX_SIZE / height);
        // At least one pixel, so an extreme panorama still gives a valid bitmap.
        int scaledWidth = Math.max(1, Math.round(width * scale));
        int scaledHeight = Math.max(1, Math.round(height * scale));
        return Bitmap.createScaledBitmap(photo, scaledWidth, scaledHeight, true);
    }
}
