/*
 * Registers one quick experiment, named qp_android_debug_logging and backed by QuickPromotionQE,
 * with the experiment registry through a fixed specification set.
 */
package com.facebook.quickpromotion;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

import javax.inject.Inject;

public class QuickPromotionQESpecificationHolder implements QuickExperimentSpecificationHolder{

    /**
     * Built once per holder instance and immutable, so callers of getSpecifications cannot add or
     * remove entries.
     */
    private final ImmutableSet<QuickExperimentSpecification> specifications =
            ImmutableSet.of(
                QuickExperimentSpecification.newBuilder()
                    .setName("qp_android_debug_logging")
                        .setQuickExperimentClass(QuickPromotionQE.class)
                        .build());

    private static QuickPromotionQESpecificationHolder create(InjectorLike injector){
        return new QuickPromotionQESpecificationHolder();
    }

    @Inject
    public QuickPromotionQESpecificationHolder() {
    }

    /**
     * Unlike the singleton getters elsewhere in this package, this returns a new holder on every
     * call instead of caching one.
     */
    public static QuickPromotionQESpecificationHolder getInstance(InjectorLike injector) {
        return create(injector);
    }

    @Override
    public Set<QuickExperimentSpecification> getSpecifications() {
        return specifications;
    }
}
