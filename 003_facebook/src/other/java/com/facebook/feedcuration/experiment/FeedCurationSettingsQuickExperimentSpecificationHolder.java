/*
 * Registers FeedCurationSettingsExperiment with the quick-experiment registry under one fixed
 * specification name, held in a single-element immutable set that getSpecifications hands out. The
 * holder itself is a lazy singleton: getInstance checks a volatile field, locks on the class,
 * checks again, and creates the object inside the injector's singleton scope, putting the previous
 * scope state back in nested finally blocks.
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
public class FeedCurationSettingsQuickExperimentSpecificationHolder implements QuickExperimentSpecificationHolder {
    /**
     * Volatile is needed for the double-checked locking in getInstance to publish a fully built
     * holder.
     */
    private static volatile FeedCurationSettingsQuickExperimentSpecificationHolder instance;
    /**
     * Built once per holder and immutable, so the returned Set cannot be changed by callers.
     */
    private final ImmutableSet<QuickExperimentSpecification> specifications = ImmutableSet.of(QuickExperimentSpecification.newBuilder()
            .setName("feed_curation_settings")
            .setExperimentClass(FeedCurationSettingsExperiment.class)
            .build());

    private static FeedCurationSettingsQuickExperimentSpecificationHolder createInstance() {
        return new FeedCurationSettingsQuickExperimentSpecificationHolder();
    }

    @Inject
    public FeedCurationSettingsQuickExperimentSpecificationHolder() {
    }

    public final Set<QuickExperimentSpecification> getSpecifications() {
        return specifications;
    }

    /**
     * A null injector before first creation yields null; after creation every call returns the
     * same instance without using the injector.
     */
    public static FeedCurationSettingsQuickExperimentSpecificationHolder getInstance(@Nullable InjectorLike ___injector__) {
        if (instance == null) {
            synchronized (FeedCurationSettingsQuickExperimentSpecificationHolder.class) {
                // Re-checked under the lock because another thread may have created the instance
                // after the first unlocked check.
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
                            // Scope exits run in reverse order of entry and in finally blocks, so
                            // a failure in createInstance still leaves the scope state as it was.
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
