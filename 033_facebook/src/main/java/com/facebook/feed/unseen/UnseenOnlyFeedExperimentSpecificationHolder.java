/*
 * Registers the unseen-only feed quick experiment under the name "android_unseen_only_feed" and
 * ties it to UnseenOnlyFeedQuickExperiment as its experiment class. Each holder builds a
 * one-element immutable set when it is constructed, and getInstance creates a new holder on each
 * call.
 */
package com.facebook.feed.unseen;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

import javax.inject.Inject;

public class UnseenOnlyFeedExperimentSpecificationHolder implements QuickExperimentSpecificationHolder {
    /**
     * ImmutableSet keeps callers from adding to or removing from the registered specifications.
     */
    private final ImmutableSet<QuickExperimentSpecification> specifications = ImmutableSet.of(QuickExperimentSpecification.newBuilder().setName("android_unseen_only_feed").setExperimentClass(UnseenOnlyFeedQuickExperiment.class).build());

    private static UnseenOnlyFeedExperimentSpecificationHolder createInstance(InjectorLike injectorLike) {
        return new UnseenOnlyFeedExperimentSpecificationHolder();
    }

    @Inject
    public UnseenOnlyFeedExperimentSpecificationHolder() {
    }

    public static UnseenOnlyFeedExperimentSpecificationHolder getInstance(InjectorLike injectorLike) {
        return createInstance(injectorLike);
    }

    public Set<QuickExperimentSpecification> getSpecifications() {
        // Each call on the same holder returns that holder's single set instance.
        return specifications;
    }
}
