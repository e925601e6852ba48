/*
 * Pairs the experiment name android_strong_persistent_data_loader with
 * PersistentDataLoaderQuickExperiment and exposes that single specification through
 * getSpecifications.
 */
package com.facebook.feed.data.qe;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

import javax.inject.Inject;

public class PersistentDataLoaderQuickExperimentSpecificationHolder implements QuickExperimentSpecificationHolder {
    /**
     * Built once per holder as an immutable one-element set, so every getSpecifications call
     * returns the same set and callers cannot modify it.
     */
    private final ImmutableSet<QuickExperimentSpecification> specifications = ImmutableSet.of(QuickExperimentSpecification.newBuilder().setName("android_strong_persistent_data_loader").setExperimentClass(PersistentDataLoaderQuickExperiment.class).build());

    private static PersistentDataLoaderQuickExperimentSpecificationHolder createInstance(InjectorLike injectorLike) {
        return new PersistentDataLoaderQuickExperimentSpecificationHolder();
    }

    @Inject
    public PersistentDataLoaderQuickExperimentSpecificationHolder() {
    }

    public static PersistentDataLoaderQuickExperimentSpecificationHolder getInstance(InjectorLike injectorLike) {
        // Nothing is cached: each call creates a new holder and with it a new specification set.
        return createInstance(injectorLike);
    }

    public Set<QuickExperimentSpecification> getSpecifications() {
        return this.specifications;
    }
}
