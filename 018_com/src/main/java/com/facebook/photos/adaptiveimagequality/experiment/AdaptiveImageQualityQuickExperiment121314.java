/*
 * Defines an experiment type that inherits all of its behavior from
 * BaseAdaptiveImageQualityQuickExperiment and adds only a lazily built shared instance.
 * getInstance constructs it once, under the class lock and inside the injector's singleton scope.
 * Calling getInstance with a null injector before that returns null.
 */
package com.facebook.photos.adaptiveimagequality.experiment;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AdaptiveImageQualityQuickExperiment121314 extends
    BaseAdaptiveImageQualityQuickExperiment {

  private static AdaptiveImageQualityQuickExperiment121314 sInstance;

  /**
   * The injector parameter is not read, because the constructor declares no dependencies.
   */
  private static AdaptiveImageQualityQuickExperiment121314 createInstance(
      InjectorLike injectorLike) {
    return new AdaptiveImageQualityQuickExperiment121314();
  }

  @Inject
  public AdaptiveImageQualityQuickExperiment121314() {}

  public static AdaptiveImageQualityQuickExperiment121314 getInstance(
      @Nullable InjectorLike injectorLike) {
    synchronized (AdaptiveImageQualityQuickExperiment121314.class) {
      // Creation happens only while sInstance is still null. Later calls return it no matter which
      // injector, including null, is supplied.
      if (sInstance == null && injectorLike != null) {
        ScopeSet $ss = ScopeSet.get();
        byte $state = $ss.getScope();
        try {
          SingletonScope $singletonScope =
              injectorLike.getInstance(SingletonScope.class);
          // Construction is wrapped between entering and exiting the singleton scope. The outer
          // finally also restores the saved ScopeSet state on failure.
          InjectorThreadStack $injector = $singletonScope.enterScope();
          try {
            sInstance = createInstance(injectorLike.getInjector());
          } finally {
            $singletonScope.exitScope($injector);
          }
        } finally {
          $ss.exitScope($state);
        }
      }
    }

    return sInstance;
  }
}
