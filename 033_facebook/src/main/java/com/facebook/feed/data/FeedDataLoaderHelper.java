/*
 * Decides whether a story should be shown in a feed. Only the news feed qualifies. There, a story
 * is shown when offline posting is enabled with display in feed and the story is an offline story,
 * when the logged-in user owns the story, or when it is a video story. getInstance keeps one
 * instance per user scope, using the same scope-map lookup as FeedDataLoaderFactory. The logged-in
 * user is resolved lazily, and the experiment config is read on first use and then cached.
 */
package com.facebook.feed.data;

import android.content.Context;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.api.feed.FeedType;
import com.facebook.auth.annotations.LoggedInUser;
import com.facebook.auth.module.UserScopeMethodAutoProvider;
import com.facebook.auth.userscope.UserScope;
import com.facebook.auth.userscope.UserScopeInfo;
import com.facebook.auth.userscope.UserScoped;
import com.facebook.composer.publish.abtest.OfflinePostingQuickExperiment;
import com.facebook.feed.util.composer.OptimisticPostStoryBuilder;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.user.model.User;

import java.util.concurrent.ConcurrentMap;

import javax.inject.Inject;

@UserScoped
public class FeedDataLoaderHelper {
  /**
   * Identity key for this class in the user scope instance map, created once with double-checked
   * locking.
   */
  private static volatile Object scopeKey;

  /**
   * Resolved only when the ownership check runs.
   */
  private final Lazy<User> loggedInUser;
  private final OfflinePostingQuickExperiment quickExperiment;
  private final QuickExperimentController experimentController;
  /**
   * Null until the first news feed story is checked.
   */
  private OfflinePostingQuickExperiment.Config config;

  @Inject
  public FeedDataLoaderHelper(
      @LoggedInUser Lazy<User> loggedInUser,
      OfflinePostingQuickExperiment quickExperiment,
      QuickExperimentController experimentController) {
    this.loggedInUser = loggedInUser;
    this.quickExperiment = quickExperiment;
    this.experimentController = experimentController;
  }

  private static FeedDataLoaderHelper createInstance(InjectorLike injector) {
    return new FeedDataLoaderHelper(
        injector.getLazyWithAnnotation(User.class, LoggedInUser.class),
        OfflinePostingQuickExperiment.getInstance(injector),
        (QuickExperimentController) injector.getInstance(QuickExperimentController.class));
  }

  /**
   * Returns the instance bound to the current user scope, creating it on first use.
   */
  public static FeedDataLoaderHelper getInstance(InjectorLike injector) {
    if (scopeKey == null) {
      synchronized (FeedDataLoaderHelper.class) {
        if (scopeKey == null) {
          scopeKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    UserScope userScope = (UserScope) UserScopeMethodAutoProvider.getInstance(injector);
    Context context = injector.getInjector().getInjectorThreadStack().getContext();
    if (context == null) {
      throw new ProvisioningException("Called user scoped provider outside of context scope");
    }
    UserScopeInfo scopeInfo = userScope.getScopeInfo(context);
    try {
      ConcurrentMap instances = scopeInfo.getInstanceMap();
      // Fast path: an instance already stored for this scope is returned without creating
      // anything.
      Object instance = instances.get(scopeKey);
      if (instance == UserScope.NULL_INSTANCE) {
        return null;
      }
      if (instance == null) {
        byte previousScope = scopeSet.enterScope((byte) 4);
        try {
          InjectorThreadStack threadStack = userScope.enterScope(scopeInfo);
          FeedDataLoaderHelper created;
          try {
            created = createInstance(threadStack.getCurrentInjector());
          } finally {
            userScope.exitScope(threadStack);
          }
          // If another thread stored a value first, that value wins and the instance built here is
          // dropped.
          if (created == null) {
            instance = (FeedDataLoaderHelper) instances.putIfAbsent(scopeKey,
                UserScope.NULL_INSTANCE);
          } else {
            instance = (FeedDataLoaderHelper) instances.putIfAbsent(scopeKey, created);
          }
          if (instance == null) {
            instance = created;
          }
        } finally {
          scopeSet.exitScope(previousScope);
        }
      }
      return (FeedDataLoaderHelper) instance;
    } finally {
      scopeInfo.release();
    }
  }

  public boolean shouldDisplayStory(FeedType feedType, long storyOwnerId, GraphQLStory story) {
    // Any feed other than the news feed returns false before the config or the user is touched.
    if (feedType.getName() != FeedType.Name.NEWS_FEED) {
      return false;
    }

    OfflinePostingQuickExperiment.Config config = getConfig();
    // All three conditions must hold; for example, an offline story with display in feed turned
    // off falls through to the ownership and video checks.
    if (config.enabled && config.displayInFeed && story.isOfflineStory()) {
      return true;
    }

    // The user id string is parsed as a long; a non-numeric id makes parseLong throw
    // NumberFormatException. For example, id "42" with storyOwnerId 42 gives true, and any other
    // owner gives true only for a video story.
    return Long.parseLong(loggedInUser.get().getId()) == storyOwnerId ||
        OptimisticPostStoryBuilder.isVideoStory(story);
  }

  /**
   * Reads the config once and caches it; unlike the factory, this method logs no exposure.
   */
  private OfflinePostingQuickExperiment.Config getConfig() {
    if (config == null) {
      config = (OfflinePostingQuickExperiment.Config) experimentController.getConfig(
          quickExperiment);
    }
    return config;
  }
}
