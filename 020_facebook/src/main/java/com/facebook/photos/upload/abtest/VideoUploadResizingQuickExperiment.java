/*
 * Keeps one process-wide instance of a video-resize experiment and builds it lazily on the first
 * call that supplies an injector. The build runs inside the singleton scope, and the caller's
 * scope is restored afterwards.
 */
package com.facebook.photos.upload.abtest;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.videocodec.qe.VideoResizeExperiment;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Quick experiment for resizing videos before upload.
 */
@Singleton
public class VideoUploadResizingQuickExperiment extends VideoResizeExperiment {
  /**
   * Shared by every caller and guarded by the class lock in getInstance.
   */
  private static VideoUploadResizingQuickExperiment sInstance;

  public static VideoUploadResizingQuickExperiment getInstance(@Nullable InjectorLike injector) {
    synchronized (VideoUploadResizingQuickExperiment.class) {
      // Only the first call with a non-null injector builds the instance. A null injector before
      // that returns null, and later calls return the stored instance whatever injector they pass.
      if (sInstance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        // The current scope byte is saved so the outer finally can restore it even if creation
        // throws.
        byte savedScopes = scopeSet.getScope();
        try {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          // The singleton scope is entered around creation and exited in the inner finally, before
          // the saved scope is restored.
          InjectorThreadStack threadStack = singletonScope.enterScope();
          try {
            sInstance = createInstance(injector.getApplicationInjector());
          } finally {
            singletonScope.exitScope(threadStack);
          }
        } finally {
          scopeSet.exitScope(savedScopes);
        }
      }
    }
    return sInstance;
  }

  private static VideoUploadResizingQuickExperiment createInstance(InjectorLike injector) {
    return new VideoUploadResizingQuickExperiment();
  }

  @Inject
  public VideoUploadResizingQuickExperiment() {
  }
}
