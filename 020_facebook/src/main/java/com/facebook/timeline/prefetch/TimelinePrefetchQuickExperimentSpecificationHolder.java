/*
 * Exposes one quick experiment specification, linking an experiment name to the
 * TimelinePrefetchExperiment class, through the QuickExperimentSpecificationHolder interface.
 */
package com.facebook.timeline.prefetch;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

import javax.inject.Inject;

public class TimelinePrefetchQuickExperimentSpecificationHolder implements QuickExperimentSpecificationHolder {
    /**
     * Built once per instance; getSpecifications returns this same immutable set on every call, so
     * callers cannot change it.
     */
    private final ImmutableSet<QuickExperimentSpecification> specifications = ImmutableSet.of(QuickExperimentSpecification.newBuilder().setName("android_timeline_prefetch_v15").setExperimentClass(TimelinePrefetchExperiment.class).build());

    private static TimelinePrefetchQuickExperimentSpecificationHolder createInstance(InjectorLike injector) {
        return new TimelinePrefetchQuickExperimentSpecificationHolder();
    }

    @Inject
    public TimelinePrefetchQuickExperimentSpecificationHolder() {
    }

    /**
     * Ignores the injector and returns a new holder on each call, each building its own
     * specification set.
     */
    public static TimelinePrefetchQuickExperimentSpecificationHolder getInstance(InjectorLike injector) {
        return createInstance(injector);
    }

    public Set<QuickExperimentSpecification> getSpecifications() {
        return this.specifications;
    }
}
