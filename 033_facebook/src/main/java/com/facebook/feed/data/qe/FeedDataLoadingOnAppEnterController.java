/*
 * Gives callers the configuration of the feed-data-loading-on-app-enter experiment as an
 * application-wide singleton. getConfig asks the quick experiment controller for the config on
 * first use, caches it and logs exposure at that point, so exposure is recorded when the config is
 * first read, not when this object is created. getInstance builds the single instance under
 * class-level synchronization inside the singleton scopes, and getLazy returns a generated
 * provider built with the given injector.
 */
package com.facebook.feed.data.qe;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FeedDataLoadingOnAppEnterController {
    private static FeedDataLoadingOnAppEnterController instance;
    private final QuickExperimentController quickExperimentController;
    private final FeedDataLoadingOnAppEnterQuickExperiment experiment;
    /**
     * Null until a getConfig call stores a non-null result.
     */
    private FeedDataLoadingOnAppEnterQuickExperiment$Config config;

    private static FeedDataLoadingOnAppEnterController createInstance(InjectorLike injectorLike) {
        return new FeedDataLoadingOnAppEnterController(injectorLike.getInstance(QuickExperimentController.class), FeedDataLoadingOnAppEnterQuickExperiment.getInstance(injectorLike));
    }

    @Inject
    public FeedDataLoadingOnAppEnterController(QuickExperimentController quickExperimentController, FeedDataLoadingOnAppEnterQuickExperiment feedDataLoadingOnAppEnterQuickExperiment) {
        this.quickExperimentController = quickExperimentController;
        this.experiment = feedDataLoadingOnAppEnterQuickExperiment;
    }

    /**
     * If the controller returns null, the field stays null, and the next call fetches the config
     * and logs exposure again.
     */
    public FeedDataLoadingOnAppEnterQuickExperiment$Config getConfig() {
        if (this.config == null) {
            this.config = this.quickExperimentController.getConfig(this.experiment);
            this.quickExperimentController.logExposure(this.experiment);
        }
        return this.config;
    }

    /**
     * When no instance exists yet and the injector is null, returns null; once an instance exists,
     * it is returned whatever injector is passed.
     */
    public static FeedDataLoadingOnAppEnterController getInstance(@Nullable InjectorLike injectorLike) {
        synchronized (FeedDataLoadingOnAppEnterController.class) {
            if (instance == null && injectorLike != null) {
                // The singleton is created inside the singleton scope, which is left again afterwards
                ScopeSet scopeSet = ScopeSet.get();
                byte previousScope = scopeSet.enterSingletonScope();
                try {
                    SingletonScope singletonScope = injectorLike.getInstance(SingletonScope.class);
                    InjectorThreadStack threadStack = singletonScope.enterScope();
                    try {
                        // Dependencies come from the application injector rather than from the
                        // injector passed in.
                        instance = createInstance(injectorLike.getApplicationInjector());
                    } finally {
                        // The finally blocks leave the scopes in reverse order of entry, including
                        // when creation throws.
                        singletonScope.exitScope(threadStack);
                    }
                } finally {
                    scopeSet.exitScope(previousScope);
                }
            }
        }
        return instance;
    }

    public static Lazy<FeedDataLoadingOnAppEnterController> getLazy(InjectorLike injectorLike) {
        return new Provider_FeedDataLoadingOnAppEnterController__com_facebook_feed_data_qe_FeedDataLoadingOnAppEnterController__INJECTED_BY_TemplateInjector(injectorLike, true);
    }
}
