/*
 * Registers six quick experiments, pairing each experiment name with the class that parses its
 * parameters, and exposes them as a single immutable set. The set is built when a holder is
 * constructed. getInstance creates the holder lazily under the class lock and caches it
 * statically, so callers normally share one set.
 */
package com.facebook.composer.minutiae.abtest;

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
public class MinutiaeQuickExperimentSpecificationHolder implements QuickExperimentSpecificationHolder {
    /**
     * Cached holder. It is null until getInstance first receives a non-null injector.
     */
    private static MinutiaeQuickExperimentSpecificationHolder instance;
    /**
     * The trailing empty array fills the varargs slot of Guava's ImmutableSet.of, which is
     * required once six or more elements are listed. The set keeps this insertion order, and specs
     * that are equal by their own equals method would collapse into one. The names listed here are
     * the experiment identifiers the framework resolves to each class.
     */
    private final ImmutableSet<QuickExperimentSpecification> specifications = ImmutableSet.of(QuickExperimentSpecification.newBuilder().setName("fb4a_minutiae_early_search_bar").setExperimentClass(MinutiaeInitialSearchBarQuickExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("fb4a_minutiae_new_icon_picker").setExperimentClass(MinutiaeIconPickerQuickExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("android_minutiae_reshare_nux").setExperimentClass(MinutiaeReshareNuxQuickExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("fb4a_ridge_megaphone_text").setExperimentClass(RidgeNewNuxQuickExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("minutiae_fb4a_perf_october").setExperimentClass(MinutiaePerfQuickExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("fb4a_minutiae_preemptive_scroll_loading").setExperimentClass(MinutiaePreemptiveScrollLoadingExperiment.class).build(), new QuickExperimentSpecification[0]);

    private static MinutiaeQuickExperimentSpecificationHolder createInstance(InjectorLike injectorLike) {
        return new MinutiaeQuickExperimentSpecificationHolder();
    }

    @Inject
    public MinutiaeQuickExperimentSpecificationHolder() {
    }

    public static MinutiaeQuickExperimentSpecificationHolder getInstance(@Nullable InjectorLike injectorLike) {
        synchronized (MinutiaeQuickExperimentSpecificationHolder.class) {
            // If the injector is null before the first creation, null is returned instead of a
            // holder.
            if (instance == null && injectorLike != null) {
                // The instance is created inside the singleton scope; both scopes are restored afterwards.
                ScopeSet scopeSet = ScopeSet.get();
                byte state = scopeSet.getScope();
                try {
                    SingletonScope singletonScope = injectorLike.getInstance(SingletonScope.class);
                    InjectorThreadStack threadStack = singletonScope.enterScope();
                    try {
                        instance = createInstance(injectorLike.getInjector());
                    } finally {
                        singletonScope.exitScope(threadStack);
                    }
                } finally {
                    // Runs on both success and failure, so the caller's scope is always put back.
                    scopeSet.exitScope(state);
                }
            }
        }
        return instance;
    }

    public Set<QuickExperimentSpecification> getSpecifications() {
        // Returns the same immutable set on every call, so callers cannot change the
        // registrations.
        return this.specifications;
    }
}
