/*
 * Keeps one shared StatusBarUtil and reports the status bar height in pixels. getInstance builds
 * the instance lazily under a class lock and enters the singleton scope while its Resources
 * dependency is resolved. getStatusBarHeight caches the first positive height it finds, taken from
 * the platform dimension or else from a density-based estimate.
 */
package com.facebook.ui.statusbar;

import android.content.res.Resources;

import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class StatusBarUtil {
    /**
     * volatile, so the unlocked first null check in getInstance sees a fully built instance.
     */
    private static volatile StatusBarUtil instance;
    private final Resources resources;
    /**
     * -1 means not yet computed; only positive values count as cached.
     */
    private int statusBarHeight = -1;

    private static StatusBarUtil createInstance(InjectorLike injectorLike) {
        return new StatusBarUtil(ResourcesMethodAutoProvider.getInstance(injectorLike));
    }

    @Inject
    public StatusBarUtil(Resources resources) {
        this.resources = resources;
    }

    public static StatusBarUtil getInstance(@Nullable InjectorLike injectorLike) {
        if (instance == null) {
            synchronized (StatusBarUtil.class) {
                // Re-checked under the lock so that two racing threads build a single instance;
                // with a null injector nothing is built, and null is returned if no instance
                // exists yet.
                if (instance == null && injectorLike != null) {
                    ScopeSet scopeSet = ScopeSet.get();
                    // The current scope byte is saved here and restored in the outer finally,
                    // after the inner finally has exited the singleton scope, so scopes unwind in
                    // reverse order of entry.
                    byte savedScopes = scopeSet.getScope();
                    try {
                        InjectorThreadStack stack = injectorLike.getInstance(SingletonScope.class).enterScope();
                        try {
                            instance = createInstance(injectorLike.getInjector());
                        } finally {
                            SingletonScope.exitScope(stack);
                        }
                    } finally {
                        scopeSet.exitScope(savedScopes);
                    }
                }
            }
        }
        return instance;
    }

    public final int getStatusBarHeight() {
        if (this.statusBarHeight > 0) {
            return this.statusBarHeight;
        }
        // getIdentifier returns 0 when there is no such platform dimension, and a zero or
        // non-positive size also falls through to the estimate.
        int identifier = this.resources.getIdentifier("status_bar_height", "dimen", "android");
        if (identifier > 0) {
            int dimensionPixelSize = this.resources.getDimensionPixelSize(identifier);
            if (dimensionPixelSize > 0) {
                this.statusBarHeight = dimensionPixelSize;
                return this.statusBarHeight;
            }
        }
        this.statusBarHeight = computeStatusBarHeight();
        return this.statusBarHeight;
    }

    // Fallback of 25dp when the system dimension is not available.
    private int computeStatusBarHeight() {
        // Example: a density of 2.0 gives 2.0 * 25 + 0.5 = 50.5, truncated to 50 pixels; the + 0.5
        // makes the cast round to nearest.
        return (int) ((this.resources.getDisplayMetrics().density * 25.0f) + 0.5f);
    }
}
