/*
 * Declares the experiments this package contributes: one specification, named sounds_fb4a_11_06
 * and tied to SoundsJune2014Experiment. The set is built once per holder and returned as is by
 * getSpecifications; getInstance makes a new holder on every call.
 */
package com.facebook.sounds.fb4a.qe;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

import javax.inject.Inject;

public class SoundsQuickExperimentSpecificationHolder
  implements QuickExperimentSpecificationHolder
{
  private final ImmutableSet<QuickExperimentSpecification> specifications;

  @Inject
  public SoundsQuickExperimentSpecificationHolder()
  {
    // An immutable set, so callers of getSpecifications cannot change it.
    this.specifications = ImmutableSet.of(QuickExperimentSpecification.newBuilder().setName("sounds_fb4a_11_06").setExperimentClass(SoundsJune2014Experiment.class).build());
  }

  public static SoundsQuickExperimentSpecificationHolder getInstance(InjectorLike injector)
  {
    return createInstance(injector);
  }

  private static SoundsQuickExperimentSpecificationHolder createInstance(InjectorLike injector)
  {
    return new SoundsQuickExperimentSpecificationHolder();
  }

  public Set<QuickExperimentSpecification> getSpecifications()
  {
    return this.specifications;
  }
}
