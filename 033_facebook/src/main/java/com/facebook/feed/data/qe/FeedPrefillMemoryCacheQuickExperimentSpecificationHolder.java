/*
 * Pairs the experiment name android_feed_prefill_memory_cache with
 * FeedPrefillMemoryCacheExperiment and exposes that single specification through
 * getSpecifications.
 */
package com.facebook.feed.data.qe;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

import javax.inject.Inject;

public class FeedPrefillMemoryCacheQuickExperimentSpecificationHolder implements QuickExperimentSpecificationHolder {
    /**
     * Built once per holder as an immutable one-element set, so every getSpecifications call
     * returns the same set and callers cannot modify it.
     */
    private final ImmutableSet<QuickExperimentSpecification> specifications = ImmutableSet.of(QuickExperimentSpecification.newBuilder().setName("android_feed_prefill_memory_cache").setExperimentClass(FeedPrefillMemoryCacheExperiment.class).build());

    private static FeedPrefillMemoryCacheQuickExperimentSpecificationHolder createInstance(InjectorLike injectorLike) {
        return new FeedPrefillMemoryCacheQuickExperimentSpecificationHolder();
    }

    @Inject
    public FeedPrefillMemoryCacheQuickExperimentSpecificationHolder() {
    }

    public static FeedPrefillMemoryCacheQuickExperimentSpecificationHolder getInstance(InjectorLike injectorLike) {
        // Nothing is cached: each call creates a new holder and with it a new specification set.
        return createInstance(injectorLike);
    }

    public Set<QuickExperimentSpecification> getSpecifications() {
        return this.specifications;
    }
}
