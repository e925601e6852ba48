/*
 * Stores each unit's VPV start time and seen flag in one of two places, chosen once at
 * construction. With all-units logging, they go in FeedUnitDataController's per-unit data.
 * Otherwise they go only on stories, meaning a GraphQLStory itself or a story set's current story;
 * other units read 0 or false, and writes to them are dropped. The "duration" methods store and
 * return a start timestamp, not an elapsed time.
 */
package com.facebook.feed.logging;

import com.facebook.feed.annotations.IsVpvLoggingForAllUnitsEnabled;
import com.facebook.feed.data.FeedUnitDataController;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStorySet;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Helper class for forking calls to recordDuration, getDuration, isSeen and markSeen
 *
 * If logging for all feed units is enabled, then these methods will call
 * FeedUnitDataController, otherwise they will only work on stories and call
 * their VPV-related methods.
 */
@Singleton
public class ViewportLoggingHelper {

  private static ViewportLoggingHelper instance;

  private final FeedUnitDataController feedUnitDataController;
  /**
   * Read once from the provider, so every method takes the same branch for this instance's
   * lifetime.
   */
  private final boolean allUnitsLoggingEnabled;

  @Inject
  public ViewportLoggingHelper (
      FeedUnitDataController feedUnitDataController,
      @IsVpvLoggingForAllUnitsEnabled Provider<Boolean>
          isAllUnitsLoggingEnabledProvider) {
    this.feedUnitDataController = feedUnitDataController;
    this.allUnitsLoggingEnabled = isAllUnitsLoggingEnabledProvider.get();
  }

  /**
   * Lazily creates the singleton under a class lock inside the singleton scope. A null injector
   * before creation returns null.
   */
  public static ViewportLoggingHelper getInstance(@Nullable InjectorLike injector) {
    synchronized (ViewportLoggingHelper.class) {
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte b = scopeSet.enterSingletonScope();
        try {
          SingletonScope singletonScope = (SingletonScope) injector.getInstance(SingletonScope.class);
          InjectorThreadStack threadStack = singletonScope.enterScope();
          try {
            instance = create(injector.getInjector());
          } finally {
            singletonScope.exitScope(threadStack);
          }
        } finally {
          scopeSet.exitScope(b);
        }
      }
    }

    return instance;
  }

  private static ViewportLoggingHelper create(InjectorLike injectorLike) {
    return new ViewportLoggingHelper(
        FeedUnitDataController.getInstance(injectorLike),
        injectorLike.getProviderWithAnnotation(Boolean.class, IsVpvLoggingForAllUnitsEnabled.class));
  }

  public void recordDuration(FeedUnit feedUnit, long startTimeMs) {
    Preconditions.checkNotNull(feedUnit);
    if (allUnitsLoggingEnabled) {
      // In all-units mode the start time goes to the data record and, for stories, also onto the
      // story itself.
      feedUnitDataController.getData(feedUnit).setStartTimeMs(startTimeMs);
      GraphQLStory graphQLStory = toStory(feedUnit);
      if (graphQLStory != null) {
        graphQLStory.setVpvStartTimeMs(startTimeMs);
      }
    } else {
      GraphQLStory graphQLStory = toStory(feedUnit);
      if (graphQLStory != null) {
        graphQLStory.setVpvStartTimeMs(startTimeMs);
      }
    }
  }

  public long getDuration(FeedUnit feedUnit) {
    // 0 stays the result when no store applies, and ViewportLoggingHandler reads 0 as no recorded
    // start.
    long duration = 0;
    Preconditions.checkNotNull(feedUnit);
    if (allUnitsLoggingEnabled) {
      // In all-units mode only the data record is read, never the story's own field.
      duration = feedUnitDataController.getData(feedUnit).getStartTimeMs();
    } else {
      GraphQLStory graphQLStory = toStory(feedUnit);
      if (graphQLStory != null) {
        duration = graphQLStory.getVpvStartTimeMs();
      }
    }
    return duration;
  }

  public boolean isSeen(FeedUnit feedUnit) {
    boolean seen = false;
    Preconditions.checkNotNull(feedUnit);
    if (allUnitsLoggingEnabled) {
      // A unit with no data in either store reads as not seen.
      seen = feedUnitDataController.getData(feedUnit).isSeen();
    } else {
      GraphQLStory graphQLStory = toStory(feedUnit);
      if (graphQLStory != null) {
        seen = graphQLStory.isVpvSeen();
      }
    }
    return seen;
  }

  public void markSeen(FeedUnit feedUnit) {
    Preconditions.checkNotNull(feedUnit);
    if (allUnitsLoggingEnabled) {
      feedUnitDataController.getData(feedUnit).setSeen(true);
    } else {
      GraphQLStory storyToLogVpv = toStory(feedUnit);
      // A story whose seen state is locked is left unchanged.
      if (storyToLogVpv != null && !storyToLogVpv.isSeenStateLocked()) {
        storyToLogVpv.markVpvSeen();
      }
    }
  }

  private GraphQLStory toStory(FeedUnit feedUnit) {
    // A story set is resolved to its current story at each call, so the state follows whichever
    // story is current at that moment.
    return feedUnit instanceof GraphQLStory
        ? (GraphQLStory) feedUnit
        : feedUnit instanceof GraphQLStorySet ? ((GraphQLStorySet) feedUnit).getCurrentStory() : null;
  }
}
