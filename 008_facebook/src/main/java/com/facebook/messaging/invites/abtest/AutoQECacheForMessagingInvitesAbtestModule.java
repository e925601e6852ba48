/*
 * Application-wide singleton that holds the quick experiment controller, lazy handles for the two
 * invites experiments, and two volatile config slots. getInstance creates the single instance with
 * double-checked locking. It builds the instance from the application injector while both the
 * ScopeSet singleton scope and the SingletonScope are entered. clearConfigs sets both config slots
 * back to null.
 */
package com.facebook.messaging.invites.abtest;

import com.facebook.abtest.qe.bootstrap.autoqe.AutoQECache;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AutoQECacheForMessagingInvitesAbtestModule implements AutoQECache {
    /**
     * Volatile so that the unsynchronized null check in getInstance sees a fully constructed
     * instance published by another thread.
     */
    private static volatile AutoQECacheForMessagingInvitesAbtestModule instance;
    private final QuickExperimentController quickExperimentController;
    /**
     * Lazy handles: each experiment is only resolved when get() is first called on its handle.
     */
    private Lazy<CombinedInvitesQuickExperiment> combinedInvitesQuickExperiment;
    private Lazy<NeuePeopleTabInvitesExperiment> neuePeopleTabInvitesExperiment;
    /**
     * Volatile so that nulls written by clearConfigs on one thread are seen by readers on other
     * threads.
     */
    private volatile CombinedInvitesQuickExperiment$Config combinedInvitesConfig;
    private volatile NeuePeopleTabInvitesExperiment$Config neuePeopleTabInvitesConfig;

    private static AutoQECacheForMessagingInvitesAbtestModule createInstance(InjectorLike injectorLike) {
        return new AutoQECacheForMessagingInvitesAbtestModule(QuickExperimentControllerImpl.getInstance(injectorLike), CombinedInvitesQuickExperiment.getLazy(injectorLike), NeuePeopleTabInvitesExperiment.getLazy(injectorLike));
    }

    @Inject
    public AutoQECacheForMessagingInvitesAbtestModule(QuickExperimentController quickExperimentController, Lazy<CombinedInvitesQuickExperiment> combinedInvitesQuickExperiment, Lazy<NeuePeopleTabInvitesExperiment> neuePeopleTabInvitesExperiment) {
        this.quickExperimentController = quickExperimentController;
        this.combinedInvitesQuickExperiment = combinedInvitesQuickExperiment;
        this.neuePeopleTabInvitesExperiment = neuePeopleTabInvitesExperiment;
    }

    public final void clearConfigs() {
        this.combinedInvitesConfig = null;
        this.neuePeopleTabInvitesConfig = null;
    }

    public static AutoQECacheForMessagingInvitesAbtestModule getInstance(@Nullable InjectorLike injectorLike) {
        if (instance == null) {
            synchronized (AutoQECacheForMessagingInvitesAbtestModule.class) {
                // With no instance yet and a null injector, nothing is created and null is
                // returned.
                if (instance == null && injectorLike != null) {
                    ScopeSet scopeSet = ScopeSet.get();
                    // The two scopes are entered before construction and exited in finally blocks
                    // in reverse order, so the previous scope is restored even when createInstance
                    // throws.
                    byte previousScope = scopeSet.enterSingletonScope();
                    try {
                        InjectorThreadStack enterScope = injectorLike.getInstance(SingletonScope.class).enterScope();
                        try {
                            // Dependencies are resolved against the application injector rather
                            // than the one passed in, whatever scope the caller is in.
                            instance = createInstance(injectorLike.getApplicationInjector());
                        } finally {
                            SingletonScope.exitScope(enterScope);
                        }
                    } finally {
                        scopeSet.exitScope(previousScope);
                    }
                }
            }
        }
        return instance;
    }
}
