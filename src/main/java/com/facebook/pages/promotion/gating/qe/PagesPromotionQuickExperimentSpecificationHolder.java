/*
 * Gives the experiment registry the three experiments of this package, each a name paired with the
 * class whose getConfig builds its settings. PagesPromotionModule adds this holder to the
 * injector's set of holders, which is how the registry finds it.
 */
package com.facebook.pages.promotion.gating.qe;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableSet;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Lists the story promotion experiments of this package (the boost screen's conversion pixel, the
 * low-fan-count hint, the promotion targeting) for the registry, so that the experiment
 * controller knows their names.
 */
@Singleton
public class PagesPromotionQuickExperimentSpecificationHolder
    implements QuickExperimentSpecificationHolder {
  /**
   * Built once when the class loads and returned by every getSpecifications call, so all callers
   * see the same set. A new experiment of this package needs another builder entry here.
   */
  private static final ImmutableSet<QuickExperimentSpecification> specifications =
      ImmutableSet.of(
          QuickExperimentSpecification.newBuilder()
              .setName("android_boost_post_conversion_pixel")
              .setExperimentClass(ConversionPixelBoostQuickExperiment.class)
              .build(),
          QuickExperimentSpecification.newBuilder()
              .setName("android_boost_post_low_fan_count")
              .setExperimentClass(LowFanCountQuickExperiment.class)
              .build(),
          QuickExperimentSpecification.newBuilder()
              .setName("android_story_promotion_targeting")
              .setExperimentClass(PromotionTargetingQuickExperiment.class)
              .build());
  private static PagesPromotionQuickExperimentSpecificationHolder instance;

  @Inject
  public PagesPromotionQuickExperimentSpecificationHolder() {
  }

  /**
   * Synchronized so concurrent first calls share one holder; unlike the experiments' getters, it
   * never returns null.
   */
  public static synchronized PagesPromotionQuickExperimentSpecificationHolder getInstance(
      InjectorLike injector) {
    if (instance == null) {
      instance = new PagesPromotionQuickExperimentSpecificationHolder();
    }
    return instance;
  }

  @Override
  public final ImmutableSet<QuickExperimentSpecification> getSpecifications() {
    return specifications;
  }
}
