/*
 * Declares the automatic low-data-mode quick experiment to the experiment registry by returning
 * one specification that ties the name fb4a_automatic_low_data_mode to
 * AutomaticLDMQuickExperiment.
 */
package com.facebook.lowdatamode.automatic;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

import javax.inject.Inject;

public class AutomaticLDMQuickExperimentSpecificationHolder implements QuickExperimentSpecificationHolder {
    /**
     * The set is built once per holder, so getSpecifications returns the same immutable
     * one-element set on every call.
     */
    private final ImmutableSet<QuickExperimentSpecification> specifications = ImmutableSet.of(QuickExperimentSpecification.newBuilder().setName("fb4a_automatic_low_data_mode").setExperimentClass(AutomaticLDMQuickExperiment.class).build());

    @Inject
    public AutomaticLDMQuickExperimentSpecificationHolder() {
    }

    @Override
    public Set<QuickExperimentSpecification> getSpecifications() {
        return this.specifications;
    }
}
