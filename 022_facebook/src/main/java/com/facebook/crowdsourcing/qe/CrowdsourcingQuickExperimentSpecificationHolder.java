/*
 * Registers the suggest-edits quick experiment by returning a fixed one-element set that pairs the
 * experiment name with the SuggestEditsQE class. The holder has no state beyond that set, and
 * getInstance builds a new holder on each call without using the injector.
 */
package com.facebook.crowdsourcing.qe;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

import javax.inject.Inject;

/**
 * Provide all QuickExperimentSpecification associated with Crowdsourcing
 */
public class CrowdsourcingQuickExperimentSpecificationHolder implements QuickExperimentSpecificationHolder {
    /**
     * The single entry ties the experiment name "android_suggest_edits" to the class whose
     * getConfig turns its parameters into a config.
     */
    private final ImmutableSet<QuickExperimentSpecification> mSpecs =
            ImmutableSet.of(
                    QuickExperimentSpecification.newBuilder()
                            .setName("android_suggest_edits")
                            .setQuickExperimentClass(SuggestEditsQE.class)
                            .build()
            );

    private static CrowdsourcingQuickExperimentSpecificationHolder createInstance(InjectorLike injector) {
        return new CrowdsourcingQuickExperimentSpecificationHolder();
    }

    @Inject
    public CrowdsourcingQuickExperimentSpecificationHolder() {
    }

    public static CrowdsourcingQuickExperimentSpecificationHolder getInstance(InjectorLike injector) {
        return createInstance(injector);
    }

    @Override
    public Set<QuickExperimentSpecification> getSpecifications() {
        // Returns the same immutable set on every call, so callers cannot add or remove
        // specifications through it.
        return mSpecs;
    }
}
