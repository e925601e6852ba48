/*
 * Supplies a fixed set of three quick experiment specifications, each pairing a name with one of
 * the experiment classes, to whoever reads them through getSpecifications. One shared instance is
 * created lazily by getInstance under the class lock, inside the injector's singleton scope, and
 * the same instance is returned on every later call.
 */
package com.facebook.photos.adaptiveimagequality.experiment;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AdaptiveImageQualityExperimentSpecificationHolder implements QuickExperimentSpecificationHolder {

  private static AdaptiveImageQualityExperimentSpecificationHolder sInstance;

  /**
   * Built once when the holder is constructed. getSpecifications hands back this same immutable
   * set each time, and ImmutableSet.of keeps the three entries in the order listed.
   */
  private final ImmutableSet<QuickExperimentSpecification> mSpecifications =
      ImmutableSet.<QuickExperimentSpecification>of(
          QuickExperimentSpecification.newBuilder()
              .setName("fbandroid_adaptive_image_quality_2009_2010")
              .setQuickExperimentClass(AdaptiveImageQualityQuickExperiment0910.class)
              .build(),
          QuickExperimentSpecification.newBuilder()
              .setName("fbandroid_adaptive_image_quality_2011")
              .setQuickExperimentClass(AdaptiveImageQualityQuickExperiment11.class)
              .build(),
          QuickExperimentSpecification.newBuilder()
              .setName("fbandroid_adaptive_image_quality_2012_2014")
              .setQuickExperimentClass(AdaptiveImageQualityQuickExperiment121314.class)
              .build());

  /**
   * The injector argument is not consulted because the constructor takes no dependencies.
   */
  private static AdaptiveImageQualityExperimentSpecificationHolder createInstance(
      InjectorLike injectorLike) {
    return new AdaptiveImageQualityExperimentSpecificationHolder();
  }

  @Inject
  public AdaptiveImageQualityExperimentSpecificationHolder() {}

  public static AdaptiveImageQualityExperimentSpecificationHolder getInstance(
      @Nullable InjectorLike injectorLike) {
    synchronized (AdaptiveImageQualityExperimentSpecificationHolder.class) {
      // Before the first creation, a null injector makes getInstance return null. Once sInstance
      // is set, the injector passed in is ignored and the stored instance comes back.
      if (sInstance == null && injectorLike != null) {
        // The current scope state is saved so the outer finally can restore it even if creation
        // throws.
        ScopeSet $ss = ScopeSet.get();
        byte $state = $ss.getScope();
        try {
          SingletonScope $singletonScope =
              injectorLike.getInstance(SingletonScope.class);
          // Creation runs between enterScope and exitScope so it happens inside the singleton
          // scope. The inner finally leaves that scope on both success and failure.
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

  @Override
  public Set<QuickExperimentSpecification> getSpecifications() {
    return mSpecifications;
  }
}
