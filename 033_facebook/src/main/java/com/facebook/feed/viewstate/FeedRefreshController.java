/*
 * Decides whether the feed may refresh or prefetch on the current network. Each check reads the
 * connection quality from FbDataConnectionManager and tests its enum name against the experiment
 * config's allowed connection types. Only when that matches does it ask the experiment controller
 * to refresh the experiment, then it returns the config's refreshEnabled or prefetchEnabled flag.
 * The config is fetched once and kept in a field, and one shared instance is built lazily by
 * getInstance.
 */
package com.facebook.feed.viewstate;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.common.network.FbDataConnectionManager;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FeedRefreshController {
    private static FeedRefreshController instance;
    /**
     * Cached experiment config; null until getConfig first runs, then reused by every later call.
     */
    private FeedRefreshExperiment$Config config;
    private final QuickExperimentController quickExperimentController;
    private final FeedRefreshExperiment experiment;
    private final FbDataConnectionManager connectionManager;

    private static FeedRefreshController _com_facebook_feed_viewstate_FeedRefreshController__INJECTED_BY_TemplateInjector(InjectorLike injector) {
        return new FeedRefreshController(injector.getInstance(QuickExperimentController.class), FeedRefreshExperiment.getInstance(injector), FbDataConnectionManager.getInstance(injector));
    }

    @Inject
    public FeedRefreshController(QuickExperimentController quickExperimentController, FeedRefreshExperiment experiment, FbDataConnectionManager connectionManager) {
        this.quickExperimentController = quickExperimentController;
        this.experiment = experiment;
        this.connectionManager = connectionManager;
    }

    /**
     * Synchronized on the class so only one instance is ever created. If the injector is null
     * before the first build, this returns null; after the first build, the injector argument is
     * ignored.
     */
    public static FeedRefreshController getInstance(@Nullable InjectorLike injector) {
        synchronized (FeedRefreshController.class) {
            if (instance == null && injector != null) {
                ScopeSet scopeSet = ScopeSet.get();
                byte savedState = scopeSet.getScope();
                try {
                    // The singleton is built inside the singleton scope; both scopes are restored afterwards.
                    SingletonScope scope = injector.getInstance(SingletonScope.class);
                    InjectorThreadStack threadStack = scope.enterScope();
                    try {
                        // Dependencies are resolved from the application injector rather than the
                        // injector passed in.
                        instance = _com_facebook_feed_viewstate_FeedRefreshController__INJECTED_BY_TemplateInjector(injector.getApplicationInjector());
                    } finally {
                        scope.exitScope(threadStack);
                    }
                } finally {
                    scopeSet.exitScope(savedState);
                }
            }
        }
        return instance;
    }

    /**
     * Loads the config from the experiment controller on first use. Later calls return that same
     * object, including calls made after refreshExperiment.
     */
    public FeedRefreshExperiment$Config getConfig() {
        if (this.config == null) {
            this.config = this.quickExperimentController.getConfig(this.experiment);
        }
        return this.config;
    }

    public void refreshExperiment() {
        this.quickExperimentController.refresh(this.experiment);
    }

    /**
     * The match is on the enum constant's name() string, so connectionTypes must hold exact,
     * case-sensitive constant names.
     */
    private boolean isConnectionAllowed(String connectionType) {
        return getConfig().connectionTypes.contains(connectionType);
    }

    /**
     * Returns false without touching the experiment when the connection type is not allowed.
     * Otherwise it refreshes the experiment first and then reads refreshEnabled from the config.
     */
    public boolean isRefreshAllowed() {
        boolean allowed = false;
        if (isConnectionAllowed(this.connectionManager.getConnectionQuality().name())) {
            refreshExperiment();
            allowed = getConfig().refreshEnabled;
        }
        return allowed;
    }

    /**
     * Uses the same connection gate as isRefreshAllowed but returns prefetchEnabled.
     */
    public boolean isPrefetchAllowed() {
        boolean allowed = false;
        if (isConnectionAllowed(this.connectionManager.getConnectionQuality().name())) {
            refreshExperiment();
            allowed = getConfig().prefetchEnabled;
        }
        return allowed;
    }

    public static Lazy<FeedRefreshController> getLazyInstance(InjectorLike injector) {
        return new Provider_FeedRefreshController__com_facebook_feed_viewstate_FeedRefreshController__INJECTED_BY_TemplateInjector(injector, true);
    }
}
