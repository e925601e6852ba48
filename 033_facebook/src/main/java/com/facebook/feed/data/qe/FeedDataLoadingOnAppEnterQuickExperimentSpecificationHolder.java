/*
 * Pairs the experiment name android_feed_data_loading_on_app_enter with
 * FeedDataLoadingOnAppEnterQuickExperiment and exposes that single specification through
 * getSpecifications.
 */
package com.facebook.feed.data.qe;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

import javax.inject.Inject;

public class FeedDataLoadingOnAppEnterQuickExperimentSpecificationHolder implements QuickExperimentSpecificationHolder {
    /**
     * Built once per holder as an immutable one-element set, so getSpecifications returns the same
     * set on every call and callers cannot modify it.
     */
    private final ImmutableSet<QuickExperimentSpecification> specifications = ImmutableSet.of(QuickExperimentSpecification.newBuilder().setName("android_feed_data_loading_on_app_enter").setExperimentClass(FeedDataLoadingOnAppEnterQuickExperiment.class).build());

    private static FeedDataLoadingOnAppEnterQuickExperimentSpecificationHolder createInstance(InjectorLike injectorLike) {
        return new FeedDataLoadingOnAppEnterQuickExperimentSpecificationHolder();
    }

    @Inject
    public FeedDataLoadingOnAppEnterQuickExperimentSpecificationHolder() {
    }

    /**
     * Nothing is cached: each call creates a new holder and with it a new specification set.
     */
    public static FeedDataLoadingOnAppEnterQuickExperimentSpecificationHolder getInstance(InjectorLike injectorLike) {
        return createInstance(injectorLike);
    }

    public Set<QuickExperimentSpecification> getSpecifications() {
        return this.specifications;
    }
}
