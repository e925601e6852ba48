/*
 * Supplies the flyout with feed-specific comment rows and is held as one process-wide instance
 * built through the injector. getCommentView forwards to createCommentView, which ignores the
 * requested flyout type and always returns a FeedFlyoutCommentView. getInstance creates the
 * instance under a class lock, inside both the scope set's singleton marker and the injector's
 * singleton scope.
 */
package com.facebook.feed.flyout.views;

import android.content.Context;

import com.facebook.feed.flyout.FeedFlyoutCommentView;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.ufiservices.flyout.UFIFlyoutFragment;
import com.facebook.ufiservices.flyout.UFIFlyoutFragment$FlyoutType;
import com.facebook.ufiservices.flyout.views.DefaultFlyoutViewFactory;
import com.facebook.ufiservices.flyout.views.FlyoutCommentView;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FeedFlyoutViewFactory extends DefaultFlyoutViewFactory {
    private static FeedFlyoutViewFactory instance;

    private static FeedFlyoutViewFactory createInstance(InjectorLike injectorLike) {
        return new FeedFlyoutViewFactory();
    }

    public FlyoutCommentView getCommentView(Context context, UFIFlyoutFragment$FlyoutType flyoutType) {
        return createCommentView(context, flyoutType);
    }

    @Inject
    public FeedFlyoutViewFactory() {
    }

    public FeedFlyoutCommentView createCommentView(Context context, UFIFlyoutFragment$FlyoutType flyoutType) {
        // The flyoutType argument is dropped, and the view always uses the newsfeed flyout type.
        return new FeedFlyoutCommentView(context);
    }

    // Lazily creates the singleton inside the injector's singleton scope.
    public static FeedFlyoutViewFactory getInstance(@Nullable InjectorLike injectorLike) {
        synchronized (FeedFlyoutViewFactory.class) {
            // With a null injector and no instance yet, this returns null. Once an instance
            // exists, later injectors are ignored.
            if (instance == null && injectorLike != null) {
                ScopeSet scopeSet = ScopeSet.get();
                // The previous scope value is saved so the outer finally can restore it, even if
                // construction throws.
                byte previous = scopeSet.enterSingletonScope();
                try {
                    SingletonScope singletonScope = injectorLike.getInstance(SingletonScope.class);
                    InjectorThreadStack enterScope = singletonScope.enterScope();
                    try {
                        // The injector from getInjector is passed rather than the caller's
                        // injectorLike.
                        instance = createInstance(injectorLike.getInjector());
                    } finally {
                        singletonScope.exitScope(enterScope);
                    }
                } finally {
                    scopeSet.exitScope(previous);
                }
            }
            return instance;
        }
    }
}
