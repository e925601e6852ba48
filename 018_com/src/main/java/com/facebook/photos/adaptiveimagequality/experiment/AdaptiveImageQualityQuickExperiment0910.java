/*
 * Defines an experiment type that adds nothing to BaseAdaptiveImageQualityQuickExperiment except a
 * lazily created shared instance. getInstance builds that instance once, under the class lock and
 * inside the injector's singleton scope. It returns null if it is first called with a null
 * injector.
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
public class AdaptiveImageQualityQuickExperiment0910 extends BaseAdaptiveImageQualityQuickExperiment {

  private static AdaptiveImageQualityQuickExperiment0910 sInstance;

  /**
   * No dependencies are pulled from the injector because the constructor takes no arguments.
   */
  private static AdaptiveImageQualityQuickExperiment0910 createInstance(InjectorLike injectorLike) {
    return new AdaptiveImageQualityQuickExperiment0910();
  }

  @Inject
  public AdaptiveImageQualityQuickExperiment0910() {}

  public static AdaptiveImageQualityQuickExperiment0910 getInstance(
      @Nullable InjectorLike injectorLike) {
    synchronized (AdaptiveImageQualityQuickExperiment0910.class) {
      // Once sInstance is set, later calls skip creation and return it whatever injector they
      // pass.
      if (sInstance == null && injectorLike != null) {
        ScopeSet $ss = ScopeSet.get();
        byte $state = $ss.getScope();
        try {
          SingletonScope $singletonScope =
              injectorLike.getInstance(SingletonScope.class);
          // The scope is exited in the finally block whether or not construction succeeds.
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
