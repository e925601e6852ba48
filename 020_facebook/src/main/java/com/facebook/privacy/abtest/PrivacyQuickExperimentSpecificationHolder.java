/*
 * Registers five privacy quick experiments, pairing each experiment name with the QuickExperiment
 * class that turns its parameters into a config. A single holder is cached in a static field.
 * getInstance creates it on the first call that supplies an injector, inside the injector's
 * singleton scope, and returns the cached object afterwards.
 */
package com.facebook.privacy.abtest;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PrivacyQuickExperimentSpecificationHolder implements QuickExperimentSpecificationHolder {
    /**
     * Assigned and checked only while holding the class lock in getInstance. Stays null until a
     * call passes a non-null injector.
     */
    private static PrivacyQuickExperimentSpecificationHolder instance;
    /**
     * Built once per holder and immutable, so getSpecifications returns this same set to every
     * caller.
     */
    private final ImmutableSet<QuickExperimentSpecification> specifications = ImmutableSet.of(QuickExperimentSpecification.newBuilder().setName("fb4a_reshare_education").setQuickExperimentClass(ReshareEducationQuickExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("fb4a_post_sticky_privacy_upsell").setQuickExperimentClass(PostStickyPrivacyUpsellQuickExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("default_privacy_transition").setQuickExperimentClass(DefaultPrivacyTransitionQuickExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("fb4a_autopilot_privacy_selector").setQuickExperimentClass(AutopilotAudienceTypeaheadQuickExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("mobile_default_privacy_transition_strings").setQuickExperimentClass(DefaultPrivacyTransitionStringsQuickExperiment.class).build());

    private static PrivacyQuickExperimentSpecificationHolder createInstance(InjectorLike injectorLike) {
        return new PrivacyQuickExperimentSpecificationHolder();
    }

    @Inject
    PrivacyQuickExperimentSpecificationHolder() {
    }

    /**
     * Before the first creation, a null injector makes this return null. After creation, the
     * argument is ignored and the cached holder is returned.
     */
    public static PrivacyQuickExperimentSpecificationHolder getInstance(@Nullable InjectorLike injectorLike) {
        synchronized (PrivacyQuickExperimentSpecificationHolder.class) {
            // The singleton is created lazily inside the singleton scope of the injector.
            if (instance == null && injectorLike != null) {
                ScopeSet scopeSet = ScopeSet.get();
                // The ScopeSet mask and the SingletonScope are entered in that order and exited in
                // reverse in nested finally blocks, so a failure in createInstance still restores
                // the thread's scope state.
                byte oldScopeMask = scopeSet.enterSingletonScope();
                try {
                    SingletonScope singletonScope = injectorLike.getInstance(SingletonScope.class);
                    InjectorThreadStack threadStack = singletonScope.enterScope();
                    try {
                        // The application injector is passed instead of the injector given to
                        // getInstance. createInstance ignores it in any case.
                        instance = createInstance(injectorLike.getApplicationInjector());
                    } finally {
                        singletonScope.exitScope(threadStack);
                    }
                } finally {
                    scopeSet.exitScope(oldScopeMask);
                }
            }
        }
        return instance;
    }

    public Set<QuickExperimentSpecification> getSpecifications() {
        return this.specifications;
    }
}
