/*
 * Supplies the config for the groups-you-should-join facetile sort experiment, and a lazily
 * created process-wide instance. getConfig passes the parameters to readConfig, which reads two
 * independent boolean flags. getInstance builds the instance at most once, using double-checked
 * locking on the class. It enters the singleton scope while constructing the instance and restores
 * the prior scopes afterward.
 */
package com.facebook.groups.feed.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class GroupsYouShouldJoinFacetilePrioritizeQuickExperiment implements QuickExperiment<GroupsYouShouldJoinFacetilePrioritizeQuickExperiment$Config> {
    /**
     * Volatile so that a thread seeing a non-null value in the unsynchronized check also sees the
     * fully constructed object.
     */
    private static volatile GroupsYouShouldJoinFacetilePrioritizeQuickExperiment instance;

    private static GroupsYouShouldJoinFacetilePrioritizeQuickExperiment create() {
        return new GroupsYouShouldJoinFacetilePrioritizeQuickExperiment();
    }

    @Override
    public final Object getConfig(QuickExperimentParameters quickExperimentParameters) {
        return readConfig(quickExperimentParameters);
    }

    public static GroupsYouShouldJoinFacetilePrioritizeQuickExperiment getInstance(@Nullable InjectorLike injectorLike) {
        if (instance == null) {
            synchronized (GroupsYouShouldJoinFacetilePrioritizeQuickExperiment.class) {
                // Rechecked under the lock because another thread may have created the instance in
                // the meantime; with a null injector nothing is created, and null is returned
                // until some caller passes one.
                if (instance == null && injectorLike != null) {
                    ScopeSet scopeSet = ScopeSet.get();
                    byte previousScope = scopeSet.getScope();
                    try {
                        InjectorThreadStack stack = injectorLike.getInstance(SingletonScope.class).enterScope();
                        try {
                            injectorLike.getApplicationInjector();
                            instance = create();
                        } finally {
                            // The two finally blocks undo the scope changes in reverse order, so
                            // the scopes are restored even if creation throws.
                            SingletonScope.exitScope(stack);
                        }
                    } finally {
                        scopeSet.exitScope(previousScope);
                    }
                }
            }
        }
        return instance;
    }

    @Inject
    public GroupsYouShouldJoinFacetilePrioritizeQuickExperiment() {
    }

    private static GroupsYouShouldJoinFacetilePrioritizeQuickExperiment$Config readConfig(QuickExperimentParameters quickExperimentParameters) {
        // Both flags default to false when absent.
        return new GroupsYouShouldJoinFacetilePrioritizeQuickExperiment$Config(quickExperimentParameters.getBoolean("friend_prioritize_enabled", false), quickExperimentParameters.getBoolean("importance_prioritize_enabled", false), (byte) 0);
    }

    public final String getExperimentName() {
        return "gysj_facetile_importance_sort";
    }
}
