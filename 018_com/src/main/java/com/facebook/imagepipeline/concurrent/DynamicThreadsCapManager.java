/*
 * Adjusts the image network executor's maximum concurrency to the current connection quality,
 * using per-quality caps from an experiment config. init registers a receiver for quality-change
 * broadcasts and then applies the cap once, so the limit is set at start and again on each change.
 * Each update reads the quality, logs experiment exposure, and only when the config is enabled
 * maps the quality to a cap and passes it to the executor. The config is fetched once and reused,
 * and getInstance keeps one instance per process.
 */
package com.facebook.imagepipeline.concurrent;

import android.content.Context;
import android.content.Intent;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.base.broadcast.FbBroadcastManager;
import com.facebook.base.broadcast.LocalBroadcast;
import com.facebook.base.broadcast.LocalFbBroadcastManager;
import com.facebook.common.executors.ConstrainedExecutorService;
import com.facebook.common.executors.ImageNetworkRequestExecutor;
import com.facebook.common.executors.ListeningExecutorService_ImageNetworkRequestExecutorMethodAutoProvider;
import com.facebook.common.init.INeedInit;
import com.facebook.common.network.FbDataConnectionManager;
import com.facebook.content.ActionReceiver;
import com.facebook.content.BroadcastReceiverLike;
import com.facebook.http.observer.ConnectionQuality;
import com.facebook.http.qe.ImageNetworkCapExperiment;
import com.facebook.http.qe.ImageNetworkCapExperiment$Config;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.util.concurrent.ListeningExecutorService;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DynamicThreadsCapManager implements INeedInit {
    /**
     * Process-wide instance, created at most once under the class lock in getInstance and null
     * until then.
     */
    private static DynamicThreadsCapManager instance;
    private final FbDataConnectionManager dataConnectionManager;
    private final FbBroadcastManager broadcastManager;
    private final QuickExperimentController quickExperimentController;
    private final ImageNetworkCapExperiment capExperiment;
    private final ConstrainedExecutorService imageNetworkExecutor;
    /**
     * Cached experiment config; null until the first getConfig call, after which every later call
     * reuses the same object for this manager's lifetime.
     */
    private ImageNetworkCapExperiment$Config config;

    private static DynamicThreadsCapManager createInstance(InjectorLike injectorLike) {
        return new DynamicThreadsCapManager(FbDataConnectionManager.getInstance(injectorLike), (FbBroadcastManager) LocalFbBroadcastManager.getInstance(injectorLike), injectorLike.getInstance(QuickExperimentController.class), ImageNetworkCapExperiment.getInstance(injectorLike), ListeningExecutorService_ImageNetworkRequestExecutorMethodAutoProvider.getInstance(injectorLike));
    }

    @Inject
    public DynamicThreadsCapManager(FbDataConnectionManager dataConnectionManager, @LocalBroadcast FbBroadcastManager broadcastManager, QuickExperimentController quickExperimentController, ImageNetworkCapExperiment capExperiment, @ImageNetworkRequestExecutor ListeningExecutorService imageNetworkExecutor) {
        this.dataConnectionManager = dataConnectionManager;
        this.broadcastManager = broadcastManager;
        this.quickExperimentController = quickExperimentController;
        this.capExperiment = capExperiment;
        // The injected executor must be a ConstrainedExecutorService, since setMaxConcurrency is
        // called on it; any other type makes this cast throw ClassCastException.
        this.imageNetworkExecutor = (ConstrainedExecutorService) imageNetworkExecutor;
    }

    @Override
    public void init() {
        // The receiver is registered before the first update so a quality change arriving after
        // registration is not lost; it just reruns updateThreadsCap.
        this.broadcastManager.obtainReceiverBuilder().addActionReceiver(FbDataConnectionManager.ACTION_QUALITY_CHANGED, new ActionReceiver() {
            public final void onReceive(Context context, Intent intent, BroadcastReceiverLike broadcastReceiverLike) {
                DynamicThreadsCapManager.this.updateThreadsCap();
            }
        }).build().register();
        updateThreadsCap();
    }

    @VisibleForTesting
    void updateThreadsCap() {
        ConnectionQuality quality = this.dataConnectionManager.getConnectionQuality();
        // UNKNOWN quality leaves the current cap as it is and logs no exposure; this also keeps
        // getThreadsCap from reaching its throwing default branch.
        if (quality != ConnectionQuality.UNKNOWN) {
            // Exposure is logged for every known quality, whether or not the config is enabled.
            this.quickExperimentController.logExposure(this.capExperiment);
            if (getConfig().enabled) {
                // Example: with quality GOOD and an enabled config, the executor's limit becomes
                // goodThreadsCap.
                this.imageNetworkExecutor.setMaxConcurrency(getThreadsCap(quality));
            }
        }
    }

    private int getThreadsCap(ConnectionQuality quality) {
        switch (quality) {
            case POOR:
                return getConfig().poorThreadsCap;
            case MODERATE:
                return getConfig().moderateThreadsCap;
            case GOOD:
                return getConfig().goodThreadsCap;
            case EXCELLENT:
                return getConfig().excellentThreadsCap;
            default:
                // Any quality other than the four listed, such as UNKNOWN, has no cap and is
                // rejected here.
                throw new IllegalArgumentException(quality.toString());
        }
    }

    private ImageNetworkCapExperiment$Config getConfig() {
        if (this.config == null) {
            this.config = (ImageNetworkCapExperiment$Config) this.quickExperimentController.getConfig(this.capExperiment);
        }
        return this.config;
    }

    /**
     * Returns the existing instance, or builds it when absent and an injector is given; with a
     * null injector and no instance yet it returns null. The nested finally blocks restore the
     * thread's previous scope state even if construction throws.
     */
    public static DynamicThreadsCapManager getInstance(@Nullable InjectorLike injectorLike) {
        synchronized (DynamicThreadsCapManager.class) {
            if (instance == null && injectorLike != null) {
                ScopeSet scopeSet = ScopeSet.get();
                byte previousScopes = scopeSet.getScope();
                try {
                    // the singleton is built inside the singleton scope
                    SingletonScope singletonScope = injectorLike.getInstance(SingletonScope.class);
                    InjectorThreadStack threadStack = singletonScope.enterScope();
                    try {
                        instance = createInstance(injectorLike.getApplicationInjector());
                    } finally {
                        singletonScope.exitScope(threadStack);
                    }
                } finally {
                    scopeSet.exitScope(previousScopes);
                }
            }
        }
        return instance;
    }
}
