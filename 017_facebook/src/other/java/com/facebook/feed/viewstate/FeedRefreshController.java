/*
 * Decides whether feed refresh is on by checking the current network quality against the refresh
 * experiment's config. getConfig fetches the config from the experiment controller on first use
 * and caches it. isRefreshEnabled looks up the quality's enum name in the config's
 * connection-quality list. Only when the name is listed does it log exposure and return the
 * config's refreshEnabled flag; otherwise it returns false. A single lazily created instance is
 * shared through getInstance.
 */
package com.facebook.feed.viewstate;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.common.network.FbDataConnectionManager;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FeedRefreshController {
    private static volatile FeedRefreshController instance;
    private final QuickExperimentController quickExperimentController;
    private final FeedRefreshExperiment feedRefreshExperiment;
    private final FbDataConnectionManager dataConnectionManager;
    /**
     * Null until the first getConfig call, then kept for the object's life, so later experiment
     * changes are not picked up.
     */
    private FeedRefreshExperiment$Config config;

    private static FeedRefreshController createInstance(InjectorLike injectorLike) {
        return new FeedRefreshController((QuickExperimentController) QuickExperimentControllerImpl.getInstance(injectorLike), (FeedRefreshExperiment) FeedRefreshExperiment.getInstance(injectorLike), (FbDataConnectionManager) FbDataConnectionManager.getInstance(injectorLike));
    }

    @Inject
    public FeedRefreshController(QuickExperimentController quickExperimentController, FeedRefreshExperiment feedRefreshExperiment, FbDataConnectionManager fbDataConnectionManager) {
        this.quickExperimentController = quickExperimentController;
        this.feedRefreshExperiment = feedRefreshExperiment;
        this.dataConnectionManager = fbDataConnectionManager;
    }

    public final FeedRefreshExperiment$Config getConfig() {
        if (this.config == null) {
            this.config = (FeedRefreshExperiment$Config) this.quickExperimentController.getConfig(this.feedRefreshExperiment);
        }
        return this.config;
    }

    private void logExposure() {
        this.quickExperimentController.logExposure(this.feedRefreshExperiment);
    }

    private boolean isEnabledForConnectionQuality(String str) {
        return getConfig().connectionQualities.contains(str);
    }

    public final boolean isRefreshEnabled() {
        // Matches on the enum constant's name(), so the config list must hold names in exactly
        // that spelling.
        if (isEnabledForConnectionQuality(this.dataConnectionManager.getNetworkQuality().name())) {
            // Exposure is logged only for listed qualities, and before refreshEnabled is read. A
            // user on a listed network is therefore logged whether refresh ends up on or off.
            logExposure();
            if (getConfig().refreshEnabled) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null if called with a null injector before the instance exists. Otherwise creation
     * follows the same double-checked, scoped pattern as VideoAutoPlaySettingsChecker.
     */
    public static FeedRefreshController getInstance(@Nullable InjectorLike injectorLike) {
        if (instance == null) {
            synchronized (FeedRefreshController.class) {
                if (instance == null && injectorLike != null) {
                    ScopeSet scopeSet = ScopeSet.get();
                    byte previousState = scopeSet.getScope();
                    try {
                        InjectorThreadStack stack = ((SingletonScope) injectorLike.getInstance(SingletonScope.class)).enterScope();
                        try {
                            instance = createInstance(injectorLike.getApplicationInjector());
                        } finally {
                            SingletonScope.exitScope(stack);
                        }
                    } finally {
                        scopeSet.exitScope(previousState);
                    }
                }
            }
        }
        return instance;
    }
}
