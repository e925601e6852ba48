/*
 * Supplies one shared video size estimator. Its base class gets three inputs: a resizing policy, a
 * fixed flag that is true only on API level 18 (JELLY_BEAN_MR2) or newer, and a provider for the
 * smaller-bitrate gate. getInstance builds the instance lazily while holding the class lock. It
 * enters both the scope set's singleton scope and the injector's singleton scope, calls create
 * with the application injector, and unwinds both scopes in finally blocks.
 */
package com.facebook.videocodec.trimming;

import android.os.Build;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.videocodec.policy.DefaultVideoResizingPolicy;
import com.facebook.videocodec.policy.VideoSizeEstimator;
import com.facebook.videocodec.resizer.IsUseSmallerVideoBitrateEnabled;
import com.google.inject.util.Providers;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class DefaultVideoSizeEstimator extends VideoSizeEstimator {
    private static DefaultVideoSizeEstimator instance;

    private static DefaultVideoSizeEstimator create(InjectorLike injector) {
        return new DefaultVideoSizeEstimator(DefaultVideoResizingPolicy.getInstance(injector), Boolean_IsUseSmallerVideoBitrateEnabledGatekeeperAutoProvider.createProvider(injector));
    }

    @Inject
    public DefaultVideoSizeEstimator(DefaultVideoResizingPolicy policy, @IsUseSmallerVideoBitrateEnabled Provider<Boolean> isUseSmallerVideoBitrateEnabledProvider) {
        // The SDK check runs once, at construction, and is wrapped in a constant provider, so
        // every get returns that same value.
        super(policy, Providers.of(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2), isUseSmallerVideoBitrateEnabledProvider);
    }

    public static DefaultVideoSizeEstimator getInstance(@Nullable InjectorLike injector) {
        synchronized (DefaultVideoSizeEstimator.class) {
            // With no instance yet, a null injector returns null. Once the instance is built,
            // later calls ignore their injector argument.
            if (instance == null && injector != null) {
                // Build the singleton inside the singleton scope, restoring the scope state afterwards.
                ScopeSet scopeSet = ScopeSet.get();
                byte previousScope = scopeSet.enterSingletonScope();
                try {
                    SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
                    InjectorThreadStack threadStack = singletonScope.enterScope();
                    try {
                        // The instance is built from the application injector, not the caller's
                        // injector.
                        instance = create(injector.getApplicationInjector());
                    } finally {
                        singletonScope.exitScope(threadStack);
                    }
                } finally {
                    // The scopes are exited in reverse order of entry, and this runs even if
                    // creation throws.
                    scopeSet.exitScope(previousScope);
                }
            }
        }
        return instance;
    }
}
