package com.facebook.caspian.abtest;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Registers {@link CaspianSecondaryNavQuickExperiment} under its name, so the quick-experiment
 * controller can read its config. It is kept apart from CaspianQuickExperimentSpecificationHolder
 * (registered by CaspianTestModule); the events module, which reads this experiment, registers it.
 */
@Singleton
public class CaspianSecondaryNavQuickExperimentSpecificationHolder
    implements QuickExperimentSpecificationHolder {
  private static volatile CaspianSecondaryNavQuickExperimentSpecificationHolder instance;

  private final ImmutableSet<QuickExperimentSpecification> specifications =
      ImmutableSet.of(
          QuickExperimentSpecification.newBuilder()
              .setName(new CaspianSecondaryNavQuickExperiment().getExperimentName())
              .setExperimentClass(CaspianSecondaryNavQuickExperiment.class)
              .build());

  @Inject
  public CaspianSecondaryNavQuickExperimentSpecificationHolder() {
  }

  /**
   * The one instance; it needs nothing from the injector. A null injector still returns it.
   */
  public static CaspianSecondaryNavQuickExperimentSpecificationHolder getInstance(
      @Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (CaspianSecondaryNavQuickExperimentSpecificationHolder.class) {
        if (instance == null) {
          instance = new CaspianSecondaryNavQuickExperimentSpecificationHolder();
        }
      }
    }
    return instance;
  }

  @Override
  public Set<QuickExperimentSpecification> getSpecifications() {
    return specifications;
  }
}
