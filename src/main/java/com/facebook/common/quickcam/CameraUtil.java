package com.facebook.common.quickcam;

import android.media.CamcorderProfile;

import com.facebook.inject.InjectorLike;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * What the device's cameras can do.
 */
@Singleton
public class CameraUtil {
  private static CameraUtil instance;

  public static synchronized CameraUtil getInstance(InjectorLike injector) {
    if (instance == null) {
      instance = new CameraUtil();
    }
    return instance;
  }

  @Inject
  public CameraUtil() {
  }

  /** Whether the camera with this id has a profile to record video with. */
  public boolean supportsVideoRecording(int cameraId) {
    try {
      return CamcorderProfile.hasProfile(cameraId, CamcorderProfile.QUALITY_LOW)
          || CamcorderProfile.hasProfile(cameraId, CamcorderProfile.QUALITY_HIGH);
    } catch (RuntimeException e) {
      // A camera id the device does not have.
      return false;
    }
  }
}
