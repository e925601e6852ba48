/*
 * Registers one quick experiment specification that pairs the name
 * fb4a_profile_question_predefined_options with ProfileQuestionOptionExperiment. The immutable set
 * is built in the constructor and returned as is by getSpecifications, so every call on one holder
 * sees the same set.
 */
package com.facebook.identitygrowth.abtest;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

import javax.inject.Inject;

/**
* Holder for IdentityGrowth experiments.
*/
public class IdentityGrowthQuickExperimentSpecificationHolder implements QuickExperimentSpecificationHolder {
    private final ImmutableSet<QuickExperimentSpecification> specifications;

    /**
     * Returns a new holder on each call; createInstance does not use the injector.
     */
    public static IdentityGrowthQuickExperimentSpecificationHolder getInstance(
            InjectorLike injector) {
        return IdentityGrowthQuickExperimentSpecificationHolder.createInstance(injector);
    }

    private static IdentityGrowthQuickExperimentSpecificationHolder createInstance(
            InjectorLike injector) {
        return new IdentityGrowthQuickExperimentSpecificationHolder();
    }

    @Inject
    public IdentityGrowthQuickExperimentSpecificationHolder() {
        // ImmutableSet.of holds the single specification, and callers cannot add to the returned
        // set.
        specifications = ImmutableSet.of(QuickExperimentSpecification.newBuilder().setName("fb4a_profile_question_predefined_options").setExperimentClass(ProfileQuestionOptionExperiment.class).build());
    }

    @Override
    public Set<QuickExperimentSpecification> getSpecifications() {
        return specifications;
    }
}
