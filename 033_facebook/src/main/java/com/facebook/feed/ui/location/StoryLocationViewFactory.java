/*
 * Builds the right StoryLocationView subclass for a view type and hands out one shared factory.
 * createView turns PROFILE, PLACE and MORE into the matching concrete view. getInstance creates
 * the shared factory the first time, under a class lock and inside the injector's singleton scope.
 * It then restores the earlier scope state, even when creation throws.
 */
package com.facebook.feed.ui.location;

import android.content.Context;

import com.facebook.debug.log.BLog;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The factory class to construct the right type of location view.
 */
@Singleton
public class StoryLocationViewFactory {
  private static StoryLocationViewFactory instance;
  private static final Class<?> TAG = StoryLocationViewFactory.class;

  @Inject
  public StoryLocationViewFactory() {

  }

  /**
   * Returns null after logging an error when the type has no case below.
   */
  public StoryLocationView createView(Context context, StoryLocationView$StoryLocationViewType storyLocationViewType) {
    StoryLocationView storyLocationView = null;
    switch (storyLocationViewType) {
      case PROFILE:
        storyLocationView = new StoryLocationViewProfile(context);
        break;
      case PLACE:
        storyLocationView = new StoryLocationViewPlace(context);
        break;
      case MORE:
        storyLocationView = new StoryLocationViewMore(context);
        break;
      default:
        BLog.error(TAG, "Cannot construct the view type: " + storyLocationViewType);
        break;
    }
    return storyLocationView;
  }

  public static StoryLocationViewFactory getInstance(@Nullable final InjectorLike injector_) {
    synchronized (StoryLocationViewFactory.class) {
      // With no instance yet and a null injector, nothing is created and null is returned.
      if (instance == null && injector_ != null) {
        ScopeSet scopeSet = ScopeSet.get();
        // This scope state is put back in the outer finally block, so a failure while creating
        // still restores it.
        byte savedState = scopeSet.getScope();
        try {
          SingletonScope singletonScope = injector_.getInstance(SingletonScope.class);
          // Entering the singleton scope and exiting it in the inner finally block must stay
          // paired around the creation.
          InjectorThreadStack threadStack = singletonScope.enterScope();
          try {
            instance = createInstance(injector_.getInjector());
          } finally {
            singletonScope.exitScope(threadStack);
          }
        } finally {
          scopeSet.exitScope(savedState);
        }
      }
    }
    return instance;
  }

  private static StoryLocationViewFactory createInstance(InjectorLike injector) {
    return new StoryLocationViewFactory();
  }
}
