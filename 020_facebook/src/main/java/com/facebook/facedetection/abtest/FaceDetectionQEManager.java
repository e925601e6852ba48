/*
 * Reads the face detection experiment's config once and reports whether the
 * use-max-screen-dimension option is on, logging an exposure each time it is asked. getInstance
 * builds one shared instance the first time it is called.
 */
package com.facebook.facedetection.abtest;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FaceDetectionQEManager {

  private final QuickExperimentController experimentController;
  private final FaceDetectionQE experiment;
  private final FaceDetectionQE$Config config;

  private static FaceDetectionQEManager instance;

  @Inject
  public FaceDetectionQEManager(QuickExperimentController experimentController,
      FaceDetectionQE experiment) {
    this.experimentController = experimentController;
    this.experiment = experiment;
    // The config is fetched only here, so every isEnabled call returns this snapshot.
    config = this.experimentController.getConfig(this.experiment);
  }
  public boolean isEnabled() {
    // Every call logs an exposure before reading the flag, so each query counts as an exposure.
    experimentController.logExposure(experiment);
    return config.useMaxScreenDimension;
  }

  private static FaceDetectionQEManager create(InjectorLike injector) {
    return new FaceDetectionQEManager(injector.getInstance(QuickExperimentController.class),
        FaceDetectionQE.getInstance(injector));
  }

  /**
   * Same locked singleton creation as Tracker. A null injector before the first creation returns
   * null.
   */
  public static FaceDetectionQEManager getInstance(@Nullable InjectorLike injector) {

    synchronized (FaceDetectionQEManager.class) {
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
}
