/*
 * Flyout view factory that returns FeedFlyoutCommentView for comment rows and inherits all other
 * view creation from DefaultFlyoutViewFactory. getInstance lazily builds one shared factory under
 * a class-level lock. It creates it inside both the scope set's singleton scope and the injector's
 * SingletonScope, then returns the cached instance afterwards.
 */
package com.facebook.feed.flyout.views;

import android.content.Context;

import com.facebook.feed.flyout.FeedFlyoutCommentView;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.ufiservices.flyout.UFIFlyoutFragment;
import com.facebook.ufiservices.flyout.views.DefaultFlyoutViewFactory;
import com.facebook.ufiservices.flyout.views.FlyoutCommentView;
import com.facebook.ufiservices.flyout.views.FlyoutViewFactory;

import javax.annotation.Nullable;

public class FeedFlyoutViewFactory extends DefaultFlyoutViewFactory {

  public FeedFlyoutCommentView createFeedCommentView(Context context,
      UFIFlyoutFragment.FlyoutType flyoutType) {
    // flyoutType is ignored; the created view always passes the newsfeed type to its parent.
    return new FeedFlyoutCommentView(context);
  }

  public FlyoutCommentView createCommentView(Context context,
      UFIFlyoutFragment.FlyoutType flyoutType) {
    // Routing through createFeedCommentView makes both entry points yield the same view class.
    return createFeedCommentView(context, flyoutType);
  }

  /**
   * Stays null until getInstance is called with a non-null injector.
   */
  private static FlyoutViewFactory INSTANCE = null;

  public static FlyoutViewFactory getInstance(@Nullable InjectorLike injector) {
    synchronized (FeedFlyoutViewFactory.class) {
      // With no instance yet and a null injector, nothing is built and null is returned.
      if (INSTANCE == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        // The nested finally blocks exit the scopes in reverse order of entry, so a failure during
        // creation still restores the previous scope.
        byte previousScope = scopeSet.enterSingletonScope();
        try {
          SingletonScope singletonScope = (SingletonScope) injector.getInstance(SingletonScope.class);
          InjectorThreadStack injectorThreadStack = singletonScope.enterScope();
          try {
            // The application injector is passed, although createInstance does not use it.
            INSTANCE = createInstance(injector.getApplicationInjector());
          } finally {
            singletonScope.exitScope(injectorThreadStack);
          }
        } finally {
          scopeSet.exitScope(previousScope);
        }
      }
    }
    return INSTANCE;
  }

  private static FlyoutViewFactory createInstance(InjectorLike injector) {
    return new FeedFlyoutViewFactory();
  }
}
