/*
 * Publishes a fixed one-element set of gatekeeper names through GatekeeperSetProvider. getInstance
 * creates one shared instance lazily under the class lock, and getGatekeepers returns the same
 * immutable set on every call.
 */
package com.facebook.video.server;

import com.facebook.gk.GatekeeperSetProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.collect.ImmutableSet;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class VideoGatekeeperSetProvider implements GatekeeperSetProvider {
    private static VideoGatekeeperSetProvider instance = null;
    /**
     * The set is immutable, so sharing it among callers cannot change its contents.
     */
    private static final ImmutableSet<String> GATEKEEPERS = ImmutableSet.of("android_video_server_whitelist");

    /**
     * The injector is not used, because the constructor takes no dependencies.
     */
    private static VideoGatekeeperSetProvider createInstance(InjectorLike injector) {
        return new VideoGatekeeperSetProvider();
    }

    @Inject
    public VideoGatekeeperSetProvider() {
    }

    public ImmutableSet<String> getGatekeepers() {
        return GATEKEEPERS;
    }

    /**
     * Returns null if nothing has been created yet and injector is null. Both singleton scopes are
     * entered before creation, and the finally blocks exit them in reverse order.
     */
    public static VideoGatekeeperSetProvider getInstance(@Nullable InjectorLike injector) {
        VideoGatekeeperSetProvider videoGatekeeperSetProvider;
        synchronized (VideoGatekeeperSetProvider.class) {
            if (instance == null && injector != null) {
                ScopeSet set = ScopeSet.get();
                byte scopeState = set.enterSingletonScope();
                try {
                    SingletonScope singletonScope = (SingletonScope) injector.getInstance(SingletonScope.class);
                    InjectorThreadStack enterScope = singletonScope.enterScope();
                    try {
                        instance = createInstance(injector.getInjector());
                    } finally {
                        singletonScope.exitScope(enterScope);
                    }
                } finally {
                    set.exitScope(scopeState);
                }
            }
            videoGatekeeperSetProvider = instance;
        }
        return videoGatekeeperSetProvider;
    }
}
