/*
 * Wraps an InternalFaceDetector behind gating and an experiment. The detector is kept only when
 * gating is active, and both find methods fall back to empty lists when it is absent or not yet
 * initialized. The constructor also fixes a screen dimension once, choosing the longer or shorter
 * side by the experiment flag, and only text detection receives it.
 */
package com.facebook.facedetection;

import android.graphics.Bitmap;

import com.facebook.device.ScreenUtil;
import com.facebook.facedetection.abtest.FaceDetectionQEManager;
import com.facebook.facedetection.detector.InternalFaceDetector;
import com.facebook.facedetection.gating.FaceDetectionGating;
import com.facebook.facedetection.model.TagDescriptor;
import com.google.common.collect.Lists;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Facade for face detection.
 */
@Singleton
@SuppressWarnings("ALL")
public class Tracker {
  /**
   * This stays null when gating is inactive. isAvailable and both find methods test for that null.
   */
  private InternalFaceDetector faceDetector = null;
  private int screenDimension;

  @Inject
  public Tracker(
      FaceDetectionGating gating,
      InternalFaceDetector fd,
      FaceDetectionQEManager faceDetectionQEManager,
      ScreenUtil screenUtil) {

    if (gating.isActive()) {
      faceDetector = fd;
    }

    if (faceDetectionQEManager.isEnabled()) {
      // For a 1080×1920 screen this branch gives 1920, while the else branch gives 1080. The value
      // is never updated after construction.
      this.screenDimension = Math.max(screenUtil.getScreenWidth(), screenUtil.getScreenHeight());
    } else {
      this.screenDimension = Math.min(screenUtil.getScreenWidth(), screenUtil.getScreenHeight());
    }
  }

  public boolean isAvailable() {
    return (faceDetector != null);
  }

  /**
   * Returns the detected tags, or an empty list when the detector is unavailable.
   */
  public List<TagDescriptor> findTagsInText(
      String text,
      int imageNumber,
      boolean foregroundPriority) {

    List<TagDescriptor> result = null;

    // A detector that exists but is not initialized still yields an empty list. So isAvailable
    // returning true does not guarantee results.
    if (faceDetector != null && faceDetector.isInitialized()) {
      result = faceDetector.findTagsInText(
          text,
          imageNumber,
          screenDimension,
          foregroundPriority);
    } else {
      // A new mutable ArrayList is returned on each fallback, so callers may add to it.
      result = Lists.newArrayList();
    }

    return result;
  }

  /**
   * Attempt to detect faces and find matches to their face prints in a Bitmap.
   */
  public List<TagDescriptor> findTagsInBitmap(
      Bitmap bitmap,
      int imageNumber,
      boolean foregroundPriority) {

    List<TagDescriptor> result = null;

    if (faceDetector != null && faceDetector.isInitialized()) {
        // Unlike text detection, bitmap detection does not receive screenDimension.
        result = faceDetector.findTagsInBitmap(bitmap, imageNumber, foregroundPriority);
      } else {
        result = Lists.newArrayList();
    }

    return result;
  }
}
