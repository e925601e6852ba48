/*
 * Maps each footer styling to the view class that renders it and builds new instances of those
 * views. StoryFooterSection uses getViewClass as the pool key and calls createView when the pool
 * has no view. The two switches list the same cases, so a styling's pooled class and created class
 * match.
 */
package com.facebook.feed.ui.footer;

import android.content.Context;
import android.view.View;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class StoryFooterViewFactory {

  @Inject
  public StoryFooterViewFactory() {
  }

  public View createView(Context context, StoryFooterSection$StoryFooterStyling footerType) {
    View result = null;

    // EMPTY has no case, so it yields null. DEFAULT_FEEDBACK and GROUPS_FEEDBACK share
    // DefaultFeedbackView.
    switch (footerType) {
      case CONDENSED_FEEDBACK:
        result = new StoryCondensedFeedback(context);
        break;
      case PAGE_FEEDBACK:
        result = new FeedStoryPageFeedbackView(context);
        break;
      case FRIEND_STORY_FEEDBACK:
        result = new FriendStoryFeedbackView(context);
        break;
      case DEFAULT_FEEDBACK:
      case GROUPS_FEEDBACK:
        result = new DefaultFeedbackView(context);
        break;
      case PERMALINK_FEEDBACK:
        result = new PermalinkFeedbackView(context);
        break;
      case SUBSTORY_FEEDBACK:
        result = new SubStoryFeedbackView(context);
        break;
    }
    return result;
  }

  public static Class<? extends View> getViewClass(StoryFooterSection$StoryFooterStyling footerType) {
    Class<? extends View> result = null;

    // Must stay in step with createView, because a view created for one styling is later recycled
    // and obtained under the class this returns.
    switch (footerType) {
      case CONDENSED_FEEDBACK:
        result = StoryCondensedFeedback.class;
        break;
      case PAGE_FEEDBACK:
        result = FeedStoryPageFeedbackView.class;
        break;
      case FRIEND_STORY_FEEDBACK:
        result = FriendStoryFeedbackView.class;
        break;
      case DEFAULT_FEEDBACK:
      case GROUPS_FEEDBACK:
        result = DefaultFeedbackView.class;
        break;
      case PERMALINK_FEEDBACK:
        result = PermalinkFeedbackView.class;
        break;
      case SUBSTORY_FEEDBACK:
        result = SubStoryFeedbackView.class;
        break;
    }
    return result;
  }

  private static StoryFooterViewFactory instance;

  /**
   * Creates the single instance lazily under the class lock, inside the singleton scope with the
   * application injector, and restores both scopes in finally blocks. A null injector before the
   * first creation yields null.
   */
  public static StoryFooterViewFactory getInstance(@Nullable InjectorLike injector) {
    synchronized (StoryFooterViewFactory.class) {
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte savedScope = scopeSet.getScope();
        try {
          SingletonScope singletonScope = (SingletonScope) injector.getInstance(SingletonScope.class);
          InjectorThreadStack stack = singletonScope.enterScope();
          try {
            instance = createInstance(injector.getApplicationInjector());
          } finally {
            singletonScope.exitScope(stack);
          }
        } finally {
          scopeSet.exitScope(savedScope);
        }
      }
    }
    return instance;
  }

  private static StoryFooterViewFactory createInstance(InjectorLike injector) {
    return new StoryFooterViewFactory();
  }

}
