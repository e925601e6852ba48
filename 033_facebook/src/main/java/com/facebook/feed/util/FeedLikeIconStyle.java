/*
 * Chooses the feed like-icon drawable from two flags: whether the gradient-background gatekeeper
 * is on, and whether the icon is pressed. The gatekeeper value is read once, in the constructor,
 * and kept for the life of the shared instance that getInstance creates lazily, so later
 * gatekeeper changes have no effect on it.
 */
package com.facebook.feed.util;

import com.facebook.R;
import com.facebook.feed.annotations.IsFeedLikeIconGradientBackgroundEnabled;
import com.facebook.feed.module.Boolean_IsFeedLikeIconGradientBackgroundEnabledGatekeeperAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class FeedLikeIconStyle {
    private static FeedLikeIconStyle instance;
    private final boolean gradientBackgroundEnabled;

    private static FeedLikeIconStyle createInstance(InjectorLike injectorLike) {
        return new FeedLikeIconStyle(Boolean_IsFeedLikeIconGradientBackgroundEnabledGatekeeperAutoProvider.getProvider(injectorLike));
    }

    @Inject
    public FeedLikeIconStyle(@IsFeedLikeIconGradientBackgroundEnabled Provider<Boolean> provider) {
        // The provider is queried only here, so the result is fixed for this object's lifetime.
        this.gradientBackgroundEnabled = provider.get().booleanValue();
    }

    /**
     * There are four outcomes. For example, gradient on and pressed gives
     * feed_like_icon_grad_back_pressed, while gradient off and not pressed gives feed_like_icon.
     */
    public int getLikeIconResource(boolean pressed) {
        if (this.gradientBackgroundEnabled) {
            return pressed ? R.drawable.feed_like_icon_grad_back_pressed : R.drawable.feed_like_icon_grad_back;
        } else {
            return pressed ? R.drawable.feed_like_icon_pressed : R.drawable.feed_like_icon;
        }
    }

    /**
     * Holds the class lock while building, and creates the instance from the application injector
     * inside singleton scope. The finally blocks restore both scopes even if construction throws.
     * Returns null while no instance exists and injectorLike is null, and later calls ignore the
     * injector passed in.
     */
    public static FeedLikeIconStyle getInstance(@Nullable InjectorLike injectorLike) {
        synchronized (FeedLikeIconStyle.class) {
            if (instance == null && injectorLike != null) {
                ScopeSet scopeSet = ScopeSet.get();
                byte previousScope = scopeSet.getScope();
                try {
                    SingletonScope singletonScope = injectorLike.getInstance(SingletonScope.class);
                    InjectorThreadStack threadStack = singletonScope.enterScope();
                    try {
                        instance = createInstance(injectorLike.getApplicationInjector());
                    } finally {
                        singletonScope.exitScope(threadStack);
                    }
                } finally {
                    scopeSet.exitScope(previousScope);
                }
            }
        }
        return instance;
    }
}
