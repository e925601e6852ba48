/*
 * Registers HScrollAutoScrollQuickExperiment under its universe name so the experiment framework
 * can find it. The specification set is built once per holder, in the field initializer, and the
 * same set is returned on every getSpecifications call. getInstance creates a new holder each
 * time.
 */
package com.facebook.feed.ui.itemlistfeedunits.gating;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

import javax.inject.Inject;

public class HScrollAutoScrollQuickExperimentSpecificationHolder implements QuickExperimentSpecificationHolder {
    private final ImmutableSet<QuickExperimentSpecification> specifications = ImmutableSet.of(QuickExperimentSpecification.newBuilder().setUniverseName("fb4a_hscroll_autoscroll_universe").setExperimentClass(HScrollAutoScrollQuickExperiment.class).build());

    public static HScrollAutoScrollQuickExperimentSpecificationHolder getInstance(InjectorLike injectorLike) {
        return createInstance(injectorLike);
    }

    private static HScrollAutoScrollQuickExperimentSpecificationHolder createInstance(InjectorLike injectorLike) {
        return new HScrollAutoScrollQuickExperimentSpecificationHolder();
    }

    @Inject
    public HScrollAutoScrollQuickExperimentSpecificationHolder() {
    }

    @Override // com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder
    public Set<QuickExperimentSpecification> getSpecifications() {
        return this.specifications;
    }
}
