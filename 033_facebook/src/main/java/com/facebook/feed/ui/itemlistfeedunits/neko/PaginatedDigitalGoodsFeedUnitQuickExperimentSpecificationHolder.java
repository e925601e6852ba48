/*
 * Declares a single quick experiment, neko_infinite_hscroll_params_android, backed by
 * PaginatedDigitalGoodsFeedUnitQuickExperiment, for the experiment registry to read through
 * getSpecifications.
 */
package com.facebook.feed.ui.itemlistfeedunits.neko;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

import javax.inject.Inject;

public class PaginatedDigitalGoodsFeedUnitQuickExperimentSpecificationHolder implements QuickExperimentSpecificationHolder {
    private final ImmutableSet<QuickExperimentSpecification> specifications;

    private static PaginatedDigitalGoodsFeedUnitQuickExperimentSpecificationHolder createInstance(InjectorLike injector) {
        return new PaginatedDigitalGoodsFeedUnitQuickExperimentSpecificationHolder();
    }

    @Inject
    public PaginatedDigitalGoodsFeedUnitQuickExperimentSpecificationHolder() {
        super();
        // The set is built once per holder and returned as is, and ImmutableSet prevents callers
        // from changing it.
        this.specifications = ImmutableSet.of(QuickExperimentSpecification.newBuilder().setName("neko_infinite_hscroll_params_android").setExperimentClass(PaginatedDigitalGoodsFeedUnitQuickExperiment.class).build());
    }

    /**
     * No caching: each call builds a new holder with its own specification set.
     */
    public static PaginatedDigitalGoodsFeedUnitQuickExperimentSpecificationHolder getInstance(InjectorLike injector) {
        return PaginatedDigitalGoodsFeedUnitQuickExperimentSpecificationHolder.createInstance(injector);
    }

    public Set<QuickExperimentSpecification> getSpecifications() {
        return this.specifications;
    }
}
