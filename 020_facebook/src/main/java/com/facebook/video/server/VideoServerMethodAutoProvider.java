/*
 * Builds the video server singleton by gathering eighteen dependencies from an injector and
 * passing them, in a fixed argument order, to VideoServerModule.createVideoServer. The static
 * getInstance path builds the server once, under a class-wide lock and inside the singleton scope,
 * and caches the result. By contrast, get and buildServer resolve the same dependencies through
 * this provider itself and return a fresh server on each call.
 */
package com.facebook.video.server;

import com.facebook.analytics.DataUsageCounters;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.BackgroundWorkLogger;
import com.facebook.common.executors.BaseBackgroundWorkLogger;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.common.hardware.FbNetworkManager;
import com.facebook.common.network.FbDataConnectionManager;
import com.facebook.common.time.MonotonicClock;
import com.facebook.common.time.RealtimeSinceBootClockMethodAutoProvider;
import com.facebook.http.common.FbHttpRequestProcessor;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.ui.media.cache.PartialFileCache;
import com.facebook.video.abtest.Config_UseFbNetworkStackMethodAutoProvider;
import com.facebook.video.abtest.Config_VideoBufferManagerConfigMethodAutoProvider;
import com.facebook.video.api.playersession.VideoPlayerSessionManager;

import javax.annotation.Nullable;

public final class VideoServerMethodAutoProvider extends AbstractProvider<VideoServer> {
    /**
     * Cached server shared by all getInstance callers, guarded by the class lock; it stays null
     * until a call supplies a non-null injector.
     */
    private static VideoServer INSTANCE = null;

    @Override
    public VideoServer get() {
        // Unlike getInstance, this neither reads nor fills INSTANCE, so each call builds a new
        // server.
        return buildServer();
    }

    /**
     * Argument order must match createVideoServer's parameter list. Several entries pass a
     * provider from getProvider rather than a resolved instance, so the server receives the
     * provider itself.
     */
    private static VideoServer buildServerFrom(InjectorLike injector) {
        return VideoServerModule.createVideoServer((MonotonicClock) RealtimeSinceBootClockMethodAutoProvider.getInstance(injector), FbNetworkManager.getInstance(injector), VideoPerformanceLogger.getInstance(injector), DataUsageCounters.getInstance(injector), TriState_UseVideoServerGatekeeperAutoProvider.getProvider(injector), PartialFileCache_VideoCacheMethodAutoProvider.getInstance(injector), (AndroidThreadUtil) DefaultAndroidThreadUtil.getInstance(injector), (FbErrorReporter) FbErrorReporterImpl.getInstance(injector), Boolean_UseVideoCacheMethodAutoProvider.getProvider(injector), Config_UseFbNetworkStackMethodAutoProvider.getProvider(injector), Config_VideoBufferManagerConfigMethodAutoProvider.getProvider(injector), FbHttpRequestProcessor.getInstance(injector), (BackgroundWorkLogger) BaseBackgroundWorkLogger.getInstance(injector), VideoPrefetcherMethodAutoProvider.getInstance(injector), ThrottlingPolicyFactory.getInstance(injector), VideoBufferManagerMethodAutoProvider.getInstance(injector), VideoPlayerSessionManagerMethodAutoProvider.getInstance(injector), FbDataConnectionManager.getInstance(injector));
    }

    /**
     * Same construction as buildServerFrom, but every dependency is resolved with this provider as
     * the injector rather than a scope-aware one; keep both argument lists in step when adding a
     * dependency.
     */
    public VideoServer buildServer() {
        return VideoServerModule.createVideoServer((MonotonicClock) RealtimeSinceBootClockMethodAutoProvider.getInstance(this), FbNetworkManager.getInstance(this), VideoPerformanceLogger.getInstance(this), DataUsageCounters.getInstance(this), TriState_UseVideoServerGatekeeperAutoProvider.getProvider(this), PartialFileCache_VideoCacheMethodAutoProvider.getInstance(this), (AndroidThreadUtil) DefaultAndroidThreadUtil.getInstance(this), (FbErrorReporter) FbErrorReporterImpl.getInstance(this), Boolean_UseVideoCacheMethodAutoProvider.getProvider(this), Config_UseFbNetworkStackMethodAutoProvider.getProvider(this), Config_VideoBufferManagerConfigMethodAutoProvider.getProvider(this), FbHttpRequestProcessor.getInstance(this), (BackgroundWorkLogger) BaseBackgroundWorkLogger.getInstance(this), VideoPrefetcherMethodAutoProvider.getInstance(this), ThrottlingPolicyFactory.getInstance(this), VideoBufferManagerMethodAutoProvider.getInstance(this), VideoPlayerSessionManagerMethodAutoProvider.getInstance(this), FbDataConnectionManager.getInstance(this));
    }

    /**
     * Returns the cached server, building it on the first call that passes a non-null injector. A
     * null injector before that returns null, and injectors passed after the build are ignored.
     */
    public static VideoServer getInstance(@Nullable InjectorLike injector) {
        // The class-wide lock makes the null check and the build atomic, so concurrent first calls
        // produce only one server.
        synchronized (VideoServerMethodAutoProvider.class) {
            if (INSTANCE == null && injector != null) {
                // Build inside the singleton scope and restore the scope state afterwards.
                ScopeSet scopeSet = ScopeSet.get();
                // Saved so the outer finally can restore it even if getting or entering the
                // singleton scope throws.
                byte state = scopeSet.getScope();
                try {
                    SingletonScope scope = injector.getInstance(SingletonScope.class);
                    InjectorThreadStack stack = scope.enterScope();
                    try {
                        // Built through the scope-aware injector so its dependencies resolve
                        // within the entered singleton scope; if the build throws, INSTANCE stays
                        // null and a later call tries again.
                        INSTANCE = buildServerFrom(injector.getScopeAwareInjector());
                    } finally {
                        // The inner finally exits the singleton scope before the outer finally
                        // restores the saved scope state, undoing the steps in reverse order.
                        scope.exitScope(stack);
                    }
                } finally {
                    scopeSet.exitScope(state);
                }
            }
        }
        return INSTANCE;
    }
}
