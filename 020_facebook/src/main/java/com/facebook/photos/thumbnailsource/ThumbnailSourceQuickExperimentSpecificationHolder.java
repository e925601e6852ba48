/*
 * Registers two quick experiments with the experiment framework through a fixed set that pairs
 * each experiment name with the class that builds its config. One covers thumbnail source
 * threading and the other covers priority. A single holder is shared through a lazily created
 * singleton guarded by the class lock, and getSpecifications returns that same immutable set on
 * every call.
 */
package com.facebook.photos.thumbnailsource;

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
public class ThumbnailSourceQuickExperimentSpecificationHolder implements QuickExperimentSpecificationHolder {
    /**
     * Set once by getInstance and never cleared; stays null until a call passes a non-null
     * injector.
     */
    private static ThumbnailSourceQuickExperimentSpecificationHolder instance;
    /**
     * Built when the holder is constructed; being immutable, it cannot be altered by callers of
     * getSpecifications.
     */
    private final ImmutableSet<QuickExperimentSpecification> specifications = ImmutableSet.of(QuickExperimentSpecification.newBuilder().setName("fb4a_thumbnail_source_threads").setQuickExperimentClass(ThumbnailSourceThreadsQE.class).build(), QuickExperimentSpecification.newBuilder().setName("fb4a_thumbnail_source_priority").setQuickExperimentClass(ThumbnailSourcePriorityQE.class).build());

    private static ThumbnailSourceQuickExperimentSpecificationHolder createInstance(InjectorLike injectorLike) {
        return new ThumbnailSourceQuickExperimentSpecificationHolder();
    }

    @Inject
    ThumbnailSourceQuickExperimentSpecificationHolder() {
    }

    /**
     * The class lock covers both the check and the creation, so concurrent first calls build only
     * one holder. A first call with a null injector returns null. The nested finally blocks exit
     * the singleton scope before the scope set, and they run even if creation throws.
     */
    public static ThumbnailSourceQuickExperimentSpecificationHolder getInstance(@Nullable InjectorLike injectorLike) {
        synchronized (ThumbnailSourceQuickExperimentSpecificationHolder.class) {
            if (instance == null && injectorLike != null) {
                ScopeSet scopeSet = ScopeSet.get();
                byte b = scopeSet.getScope();
                try {
                    SingletonScope singletonScope = injectorLike.getInstance(SingletonScope.class);
                    InjectorThreadStack enterScope = singletonScope.enterScope();
                    try {
                        instance = createInstance(injectorLike.getApplicationInjector());
                    } finally {
                        singletonScope.exitScope(enterScope);
                    }
                } finally {
                    scopeSet.exitScope(b);
                }
            }
        }
        return instance;
    }

    public Set<QuickExperimentSpecification> getSpecifications() {
        return this.specifications;
    }
}
