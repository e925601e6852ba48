/*
 * Runs face detection on image files or bitmaps through one singleton that is created the first
 * time it is asked for. The constructor keeps the injected detector only when the gate is on, and
 * sets a target size from the screen dimensions according to the experiment flag. Both detection
 * methods return an empty list when no detector was kept or the detector is not ready.
 */
package com.facebook.facedetection;

import android.graphics.Bitmap;

import com.facebook.device.ScreenUtil;
import com.facebook.facedetection.abtest.FaceDetectionQEManager;
import com.facebook.facedetection.detector.InternalFaceDetector;
import com.facebook.facedetection.detector.NativeFaceDetector;
import com.facebook.facedetection.gating.FaceDetectionGating;
import com.facebook.facedetection.model.TagDescriptor;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class Tracker {
  /**
   * Null when the gate is off, which makes hasFaceDetector return false and both detection methods
   * return empty lists.
   */
  @Nullable private InternalFaceDetector faceDetector;
  @Nullable private static Tracker instance;
  /**
   * Example: on a 1080 by 1920 screen this is 1920 with the experiment on and 1080 with it off.
   * Only file detection uses it. Asking the experiment manager also logs an exposure.
   */
  private int targetSize;

  @Inject
  public Tracker(FaceDetectionGating gating,
      InternalFaceDetector faceDetector,
      FaceDetectionQEManager faceDetectionQEManager,
      ScreenUtil screenUtil) {
    this.faceDetector = null;

    if (gating.isEnabled()) {
      this.faceDetector = faceDetector;
    }

    // checks the QE value to decide which targetSize to use
    if (faceDetectionQEManager.isEnabled()) {
      // the maximum of the height and the width of the phone will be used
      targetSize = Math.max(
          screenUtil.getScreenWidth(),
          screenUtil.getScreenHeight());
    } else {
      // the minimum of the height and the width of the phone will be used
      targetSize = Math.min(
          screenUtil.getScreenWidth(),
          screenUtil.getScreenHeight());
    }
  }

  private static Tracker create(InjectorLike injector) {
    return new Tracker(
        FaceDetectionGating.getInstance(injector),
        NativeFaceDetector.getInstance(injector),
        FaceDetectionQEManager.getInstance(injector),
        ScreenUtil.getInstance(injector));
  }

  /**
   * Creates the instance under the class lock inside both singleton scopes. The finally blocks
   * leave the scopes in reverse order even if creation throws. A null injector before the first
   * creation returns null, and once the instance exists the injector is ignored.
   */
  public static Tracker getInstance(@Nullable InjectorLike injector) {
    synchronized (Tracker.class) {
      // initialize instance for tracker
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte previousScope = scopeSet.enterSingletonScope();
        try {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack threadStack = singletonScope.enterScope();
          try {
            instance = create(injector.getScopeAwareInjector());
          } finally {
            singletonScope.exitScope(threadStack);
          }
        } finally {
          scopeSet.exitScope(previousScope);
        }
      }
    }
    return instance;
  }

  public boolean hasFaceDetector() {
    return faceDetector != null;
  }


  /**
   * Hands the path, orientation, target size and accuracy flag to the detector. Otherwise it
   * returns a new, empty, modifiable list.
   */
  public List<TagDescriptor> detectTags(String path, int orientation, boolean requestHighlyAccurateFacesOnly) {
    if (faceDetector != null && faceDetector.isReady()) {
      return faceDetector.detectInFile(path, orientation, targetSize, requestHighlyAccurateFacesOnly);
    } else {
      return Lists.newArrayList();
    }
  }

  /**
   * Unlike detectTags, this passes no target size to the detector.
   */
  public List<TagDescriptor> detectTagsInBitmap(Bitmap bitmap, int orientation, boolean requestHighlyAccurateFacesOnly) {
    if (faceDetector != null && faceDetector.isReady()) {
      return faceDetector.detectInBitmap(bitmap, orientation, requestHighlyAccurateFacesOnly);
    } else {
      return Lists.newArrayList();
    }
  }

}
