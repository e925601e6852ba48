/*
 * Registers one sessionless specification, "video_cta_design_test", bound to VideoCTAExperiment,
 * whose parseConfig turns the experiment's parameters into a VideoCTAExperiment$Config. The
 * immutable set is built per holder instance and returned unchanged by every getSpecifications
 * call.
 */
package com.facebook.video.abtest;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

import javax.inject.Inject;

public class VideoCTAExperimentQuickExperimentSpecificationHolder implements QuickExperimentSpecificationHolder {
    private final ImmutableSet<QuickExperimentSpecification> specifications = ImmutableSet.of(QuickExperimentSpecification.newBuilder().setName("video_cta_design_test").setSessionless(true).setQuickExperimentClass(VideoCTAExperiment.class).build());

    @Inject
    public VideoCTAExperimentQuickExperimentSpecificationHolder() {
    }

    public Set<QuickExperimentSpecification> getSpecifications() {
        return this.specifications;
    }
}
