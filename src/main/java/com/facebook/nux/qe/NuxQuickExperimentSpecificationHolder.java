/*
 * Hands the quick experiment framework a fixed set of specifications, built once when the class
 * loads, which names the save NUX experiment and its experiment class. getInstance makes one
 * holder on its first call and returns that same holder afterwards.
 */
package com.facebook.nux.qe;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.inject.InjectorLike;

import com.google.common.collect.ImmutableSet;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Gives the quick experiment framework the name and experiment class of each NUX experiment.
 */
@Singleton
public class NuxQuickExperimentSpecificationHolder implements QuickExperimentSpecificationHolder {
  /**
   * The set is static, so every holder, whether made by getInstance or by injection, returns the
   * same specifications.
   */
  private static final ImmutableSet<QuickExperimentSpecification> specifications = ImmutableSet.of(
      QuickExperimentSpecification.newBuilder()
          .setName("fb4a_save_nux")
          .setExperimentClass(SaveNuxQuickExperiment.class)
          .build());

  private static NuxQuickExperimentSpecificationHolder instance;

  /**
   * Synchronized, so concurrent first calls create only one holder; the injector argument is not
   * used.
   */
  public static synchronized NuxQuickExperimentSpecificationHolder getInstance(
      InjectorLike injector) {
    if (instance == null) {
      instance = new NuxQuickExperimentSpecificationHolder();
    }
    return instance;
  }

  @Inject
  public NuxQuickExperimentSpecificationHolder() {
  }

  @Override
  public final ImmutableSet<QuickExperimentSpecification> getSpecifications() {
    return specifications;
  }
}
