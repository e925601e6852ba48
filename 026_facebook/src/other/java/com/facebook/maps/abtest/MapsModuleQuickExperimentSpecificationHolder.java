/*
 * Registers the maps module's quick experiments with the experiment registry. There is one
 * specification, named "android_static_map_host"; it is bound to StaticMapQuickExperiment and
 * filled with the builder defaults.
 */
package com.facebook.maps.abtest;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

import javax.inject.Inject;

public class MapsModuleQuickExperimentSpecificationHolder implements QuickExperimentSpecificationHolder {
    private final ImmutableSet<QuickExperimentSpecification> specifications;

    @Inject
    public MapsModuleQuickExperimentSpecificationHolder() {
        this.specifications = ImmutableSet.of(QuickExperimentSpecification.newBuilder().setName("android_static_map_host").setExperimentClass(StaticMapQuickExperiment.class).applyDefaults().build());
    }

    /**
     * Returns the same immutable set on each call, so callers cannot add or remove specifications.
     */
    public Set<QuickExperimentSpecification> getSpecifications() {
        return this.specifications;
    }
}
