/*
 * Registers one quick-experiment specification that ties a fixed experiment name to
 * FeedChevronCleanupExperiment, kept in an immutable set returned by getSpecifications. A lazily
 * created singleton is reached through getInstance, which uses double-checked locking on a
 * volatile field and builds the object inside the injector's singleton scope, restoring the scope
 * state in finally blocks even if creation throws.
 */
package com.facebook.feedcuration.experiment;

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
public class FeedChevronCleanupExperimentSpecificationHolder implements QuickExperimentSpecificationHolder {
    /**
     * Volatile so a thread that sees a non-null value in the unlocked first check also sees a
     * fully built object.
     */
    private static volatile FeedChevronCleanupExperimentSpecificationHolder instance;
    /**
     * An immutable set, so callers cannot change it through the returned Set.
     */
    private final ImmutableSet<QuickExperimentSpecification> specifications = ImmutableSet.of(QuickExperimentSpecification.newBuilder()
            .setName("fb4a_feed_chevron_cleanup")
.setExperimentClass(FeedChevronCleanupExperiment.class)
            .build());

    private static FeedChevronCleanupExperimentSpecificationHolder createInstance() {
        return new FeedChevronCleanupExperimentSpecificationHolder();
    }

    @Inject
    public FeedChevronCleanupExperimentSpecificationHolder() {
    }

    public final Set<QuickExperimentSpecification> getSpecifications() {
        return specifications;
    }

    /**
     * Returns null while no instance exists and the injector is null; a later call with an
     * injector creates it, and once created the injector is ignored.
     */
    public static FeedChevronCleanupExperimentSpecificationHolder getInstance(@Nullable InjectorLike ___injector__) {
        if (instance == null) {
            synchronized (FeedChevronCleanupExperimentSpecificationHolder.class) {
                // Checked again under the lock so two threads that both passed the first check do
                // not each create an instance.
                if (instance == null && ___injector__ != null) {
                    // Create the instance inside the singleton scope and restore the scope state afterwards.
                    ScopeSet scopeSet = ScopeSet.get();
                    byte enterState = scopeSet.getScope();
                    try {
                        InjectorThreadStack injectorThreadStack =
                                ((SingletonScope) ___injector__.getInstance(SingletonScope.class)).enterScope();
                        try {
                            ___injector__.getScopeAwareInjector();
                            instance = createInstance();
                        } finally {
                            // The inner finally leaves the singleton scope before the outer one
                            // restores the saved scope byte, undoing the steps in reverse order.
                            SingletonScope.exitScope(injectorThreadStack);
                        }
                    } finally {
                        scopeSet.exitScope(enterState);
                    }
                }
            }
        }

        return instance;
    }
}
