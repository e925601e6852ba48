/*
 * Registers the maps A/B experiments with the quick-experiment framework. A single specification
 * links the name "android_static_map_host" to StaticMapQuickExperiment, and getSpecifications
 * exposes that set.
 */
package com.facebook.maps.abtest;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

import javax.inject.Inject;

public class MapsModuleQuickExperimentSpecificationHolder implements QuickExperimentSpecificationHolder {
  /**
   * The set is built once per holder and holds exactly one specification.
   */
  private final ImmutableSet<QuickExperimentSpecification> specifications = ImmutableSet.of(
          QuickExperimentSpecification.newBuilder()
              .setName("android_static_map_host")
              .setExperimentClass(StaticMapQuickExperiment.class)
              .build());

    /**
     * The injector is ignored because the holder has no dependencies. Each call returns a new
     * holder.
     */
    private static MapsModuleQuickExperimentSpecificationHolder create(InjectorLike injectorLike) {
        return new MapsModuleQuickExperimentSpecificationHolder();
    }

    public static MapsModuleQuickExperimentSpecificationHolder fromInjector(InjectorLike injectorLike) {
        return create(injectorLike);
    }

    @Inject
    public MapsModuleQuickExperimentSpecificationHolder() {
    }

    public Set<QuickExperimentSpecification> getSpecifications() {
        return this.specifications;
    }
}
