/*
 * Static CameraX checks for whether a camera with a given lens facing exists, plus helpers giving
 * an image frame's height and width after its rotation is applied.
 */
package com.evrono.capture.util;

import androidx.camera.core.CameraInfoUnavailableException;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageProxy;
import androidx.camera.lifecycle.ProcessCameraProvider;

public class CameraUtil {
  private CameraUtil() {}

  public static boolean hasCamera(ProcessCameraProvider cameraProvider, @CameraSelector.LensFacing int lensFacingOption) {
    try {
      CameraSelector selector = new CameraSelector.Builder()
              .requireLensFacing(lensFacingOption)
              .build();

      return cameraProvider.hasCamera(selector);
    } catch (CameraInfoUnavailableException cue) {
      return false;
    }
  }

  public static boolean hasBackCamera(ProcessCameraProvider cameraProvider) {
    return hasCamera(cameraProvider, 1);
  }

  public static boolean hasFrontCameraCamera(ProcessCameraProvider cameraProvider) {
    return hasCamera(cameraProvider, 0);
  }

  public static boolean hasAllCameras(ProcessCameraProvider cameraProvider) {
    // True only when both lens values used by the two single checks are present.
    return hasCamera(cameraProvider, 1) && hasCamera(cameraProvider, 0);
  }

  public static int getRotatedImageHeight(ImageProxy imageProxy) {
    // At 0 or 180 degrees the sizes stay as they are; at 90 or 270 they swap, so a 640x480 frame
    // rotated 90 degrees has height 640.
    return imageProxy.getImageInfo().getRotationDegrees() % 180 == 0 ? imageProxy.getHeight() : imageProxy.getWidth();
  }

  public static int getRotatedImageWidth(ImageProxy imageProxy) {
    return imageProxy.getImageInfo().getRotationDegrees() % 180 == 0 ? imageProxy.getWidth() : imageProxy.getHeight();
  }
}
