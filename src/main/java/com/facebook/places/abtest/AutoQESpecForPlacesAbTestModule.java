package com.facebook.places.abtest;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.google.common.collect.ImmutableSet;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Lists the place picker's generated experiments for the registry and reads their configs for
 * this user through the experiment controller.
 */
@Singleton
public class AutoQESpecForPlacesAbTestModule implements QuickExperimentSpecificationHolder {
  private static volatile AutoQESpecForPlacesAbTestModule instance;
  /** Each name equals what the matching class returns from getExperimentName. */
  private static final ImmutableSet<QuickExperimentSpecification> specifications =
      ImmutableSet.of(
          QuickExperimentSpecification.newBuilder()
              .setName("android_checkin_recent_places_on_no_prefetch")
              .setExperimentClass(GeneratedRecentPlacesOnNoPrefetchExperiment.class)
              .setFlag(false)
              .build());
  private final Lazy<QuickExperimentController> quickExperimentController;
  private final GeneratedRecentPlacesOnNoPrefetchExperiment recentPlacesOnNoPrefetchExperiment;

  @Inject
  public AutoQESpecForPlacesAbTestModule(
      Lazy<QuickExperimentController> quickExperimentController,
      GeneratedRecentPlacesOnNoPrefetchExperiment recentPlacesOnNoPrefetchExperiment) {
    this.quickExperimentController = quickExperimentController;
    this.recentPlacesOnNoPrefetchExperiment = recentPlacesOnNoPrefetchExperiment;
  }

  /** A null injector only returns an instance that already exists, or null. */
  public static AutoQESpecForPlacesAbTestModule getInstance(@Nullable final InjectorLike injector) {
    if (instance == null) {
      synchronized (AutoQESpecForPlacesAbTestModule.class) {
        if (instance == null && injector != null) {
          // The controller is looked up on first use only: it is built from the set this holder
          // belongs to.
          instance = new AutoQESpecForPlacesAbTestModule(
              new Lazy<QuickExperimentController>() {
                @Override
                public QuickExperimentController get() {
                  return QuickExperimentControllerImpl.getInstance(injector);
                }
              },
              GeneratedRecentPlacesOnNoPrefetchExperiment.getInstance(injector));
        }
      }
    }
    return instance;
  }

  /** The recent places experiment's config for this user, read again on each call. */
  public final GeneratedRecentPlacesOnNoPrefetchExperiment$Config getRecentPlacesOnNoPrefetchConfig() {
    quickExperimentController.get().prepareExperiment(recentPlacesOnNoPrefetchExperiment);
    return quickExperimentController.get().getConfig(recentPlacesOnNoPrefetchExperiment);
  }

  @Override
  public final ImmutableSet<QuickExperimentSpecification> getSpecifications() {
    return specifications;
  }
}
