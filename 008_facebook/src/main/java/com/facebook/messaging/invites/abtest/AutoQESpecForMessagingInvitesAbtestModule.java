/*
 * Application-wide singleton that lists the two invites experiments as
 * QuickExperimentSpecification entries. Each entry pairs a name with its experiment class and is
 * marked as not client side. The set is a static constant, so every call returns the same set.
 * Each instance is built holding the cache singleton, obtained through
 * AutoQECacheForMessagingInvitesAbtestModule.getInstance. getInstance uses the same
 * double-checked, scope-entering creation as that cache.
 */
package com.facebook.messaging.invites.abtest;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.collect.ImmutableSet;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AutoQESpecForMessagingInvitesAbtestModule implements QuickExperimentSpecificationHolder {
    /**
     * These names match the getName values of CombinedInvitesQuickExperiment and
     * NeuePeopleTabInvitesExperiment, which pairs each name with its class.
     */
    private static final ImmutableSet<QuickExperimentSpecification> SPECIFICATIONS = ImmutableSet.of(QuickExperimentSpecification.newBuilder().setName("android_messenger_combined_invites_flow").setExperimentClass(CombinedInvitesQuickExperiment.class).setClientSide(false).build(), QuickExperimentSpecification.newBuilder().setName("android_messenger_people_tab_invite_options").setExperimentClass(NeuePeopleTabInvitesExperiment.class).setClientSide(false).build());
    private static volatile AutoQESpecForMessagingInvitesAbtestModule instance;
    private final AutoQECacheForMessagingInvitesAbtestModule autoQECache;

    private static AutoQESpecForMessagingInvitesAbtestModule createInstance(InjectorLike injectorLike) {
        // Creating this singleton also creates the cache singleton if it does not exist yet,
        // inside the same entered scopes.
        return new AutoQESpecForMessagingInvitesAbtestModule(AutoQECacheForMessagingInvitesAbtestModule.getInstance(injectorLike));
    }

    @Inject
    public AutoQESpecForMessagingInvitesAbtestModule(AutoQECacheForMessagingInvitesAbtestModule autoQECacheForMessagingInvitesAbtestModule) {
        this.autoQECache = autoQECacheForMessagingInvitesAbtestModule;
    }

    /**
     * Returns the shared Guava ImmutableSet, so callers cannot add or remove specifications.
     */
    public final ImmutableSet<QuickExperimentSpecification> getSpecifications() {
        return SPECIFICATIONS;
    }

    public static AutoQESpecForMessagingInvitesAbtestModule getInstance(@Nullable InjectorLike injectorLike) {
        if (instance == null) {
            synchronized (AutoQESpecForMessagingInvitesAbtestModule.class) {
                // A null injector while no instance exists leaves instance null, and null is
                // returned.
                if (instance == null && injectorLike != null) {
                    ScopeSet scopeSet = ScopeSet.get();
                    byte previousScope = scopeSet.enterSingletonScope();
                    try {
                        InjectorThreadStack enterScope = injectorLike.getInstance(SingletonScope.class).enterScope();
                        try {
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
