/*
 * Decides whether the debug feed is on by combining a system property, an in-memory override flag
 * and a stored shared preference. It also hands out one lazily created instance per process:
 * getInstance builds it once under a class lock, enters the singleton scope around construction,
 * and afterwards restores the scope state captured beforehand.
 */
package com.facebook.debug.feed;

import com.facebook.feed.prefs.keys.FeedPrefKeys;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;
import com.google.common.annotations.VisibleForTesting;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
@VisibleForTesting
public class DebugFeedConfig {
    private boolean debugOverride = false;
    private FbSharedPreferences prefs;

    private static volatile DebugFeedConfig INSTANCE;

    public final boolean isDebugFeedEnabled() {
        // Any one of the three sources being true turns the debug feed on. The property is checked
        // first and must equal "true" exactly, so "TRUE" does not count, and when it matches the
        // preference is never read.
        return ((System.getProperty("enable_debug_feed", "false")).equals("true")) || debugOverride || prefs.getBoolean(FeedPrefKeys.DEBUG_FEED_ENABLED, false);
    }

    @Inject
    public DebugFeedConfig(FbSharedPreferences prefs) {
        this.prefs = prefs;
    }

    private static DebugFeedConfig createInstance(InjectorLike injector) {
        return new DebugFeedConfig(FbSharedPreferencesImpl.getInstance(injector));
    }

    public static DebugFeedConfig getInstance(@Nullable InjectorLike injector) {
        // Double-checked locking: the volatile field lets this unlocked read see a fully built
        // instance, and the second check under the lock stops two threads from both constructing
        // one. If there is no instance yet and the injector is null, null is returned.
        if (INSTANCE == null) {
            synchronized (DebugFeedConfig.class) {
                if (INSTANCE == null && injector != null) {
                    ScopeSet scopeSet = ScopeSet.get();
                    byte scopeState = scopeSet.getScope();
                    try {
                        InjectorThreadStack threadStack =
                                injector.getInstance(SingletonScope.class).enterScope();
                        try {
                            INSTANCE = createInstance(injector.getApplicationInjector());
                        } finally {
                                SingletonScope.exitScope(threadStack);
                        }

                    } finally {
                        // Restores the scope state captured before entry, so the caller's scope is
                        // unchanged even if construction throws.
                        scopeSet.exitScope(scopeState);
                    }
                }
            }
        }

        return INSTANCE;
    }
}
