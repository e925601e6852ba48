/*
 * Stores and reads per-feed-unit VPV logging state by delegating every access to the unit's data
 * object from FeedUnitDataController, so the handler and any other caller share one record per
 * unit. Each public accessor rejects a null unit with a NullPointerException before touching that
 * data. A visible time is also copied onto the underlying story when one can be resolved. Tracking
 * codes returned for logging may be stripped against a config and cached on the unit's data when
 * the experiment flag enables it.
 */
package com.facebook.feed.logging;

import com.facebook.api.feed.data.FeedUnitDataController;
import com.facebook.common.json.FbObjectMapper;
import com.facebook.common.json.FbObjectMapperMethodAutoProvider;
import com.facebook.common.viewport.qe.AutoQESpecForViewportTestModule;
import com.facebook.feed.data.xconfig.VpvStrippedTrackingDataXConfigController;
import com.facebook.graphql.model.FeedTrackable;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStorySet;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * This class contains helper methods for VPV logging.
 */
@Singleton
public class ViewportLoggingHelper {
  /**
   * Volatile for the double-checked locking in getInstance, which follows the same scope-entering
   * pattern as the handler's.
   */
  private static volatile ViewportLoggingHelper INSTANCE;

  private final FeedUnitDataController dataController;
  private final FbObjectMapper objectMapper;
  private final VpvStrippedTrackingDataXConfigController xConfigController;
  private final AutoQESpecForViewportTestModule qeSpec;

  /**
   * Builds the instance once inside the singleton scope from the application injector; with a null
   * injector and no instance it returns null.
   */
  public static ViewportLoggingHelper getInstance(@Nullable InjectorLike injector) {
    if (INSTANCE == null) {
      synchronized (ViewportLoggingHelper.class) {
        if (INSTANCE == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          byte previousScope = scopeSet.getScope();
          try {
            InjectorThreadStack stack =
                ((SingletonScope) injector.getInstance(SingletonScope.class)).enterScope();
            try {
              INSTANCE = createInstance(injector.getApplicationInjector());
            } finally {
              SingletonScope.exitScope(stack);
            }
          } finally {
            scopeSet.exitScope(previousScope);
          }
        }
      }
    }
    return INSTANCE;
  }

  private static ViewportLoggingHelper createInstance(InjectorLike injector) {
    return new ViewportLoggingHelper(
        FeedUnitDataController.getInstance(injector),
        VpvStrippedTrackingDataXConfigController.getInstance(injector),
        FbObjectMapperMethodAutoProvider.getInstance(injector),
        AutoQESpecForViewportTestModule.getInstance((InjectorLike) injector)
    );
  }

  @Inject
  public ViewportLoggingHelper(
      FeedUnitDataController dataController,
      VpvStrippedTrackingDataXConfigController xConfigController,
      FbObjectMapper objectMapper,
      AutoQESpecForViewportTestModule qeSpec) {
    this.dataController = dataController;
    this.xConfigController = xConfigController;
    this.objectMapper = objectMapper;
    this.qeSpec = qeSpec;
  }

  public final void setInViewport(FeedUnit feedUnit, boolean isInViewport) {
    Preconditions.checkNotNull(feedUnit);
    dataController.getFeedUnitData(feedUnit).setInViewport(isInViewport);
  }

  public final boolean isInViewport(FeedUnit feedUnit) {
    Preconditions.checkNotNull(feedUnit);
    return dataController.getFeedUnitData(feedUnit).isInViewport();
  }

  public final void setEnterTimeRecorded(FeedUnit feedUnit, boolean isRecorded) {
    Preconditions.checkNotNull(feedUnit);
    dataController.getFeedUnitData(feedUnit).setEnterTimeRecorded(isRecorded);
  }

  public final boolean hasEnterTimeRecorded(FeedUnit feedUnit) {
    Preconditions.checkNotNull(feedUnit);
    return dataController.getFeedUnitData(feedUnit).isEnterTimeRecorded();
  }

  public final void setEnterTime(FeedUnit feedUnit, long enterTimeInMsecs) {
    Preconditions.checkNotNull(feedUnit);
    dataController.getFeedUnitData(feedUnit).setEnterTime(enterTimeInMsecs);
  }

  public final long getEnterTime(FeedUnit feedUnit) {
    Preconditions.checkNotNull(feedUnit);
    return dataController.getFeedUnitData(feedUnit).getEnterTime();
  }

  public final void setLastLoggedTime(FeedUnit feedUnit, long timeInMsecs) {
    Preconditions.checkNotNull(feedUnit);
    dataController.getFeedUnitData(feedUnit).setLastLoggedTime(timeInMsecs);
  }

  /**
   * Writes the time to the unit's data, and also to a story: the unit itself when it is a story,
   * or the currently visible story of a story set; other unit types skip the story update.
   */
  public final void setVisibleTime(FeedUnit feedUnit, long visibleTimeInMsecs) {
    Preconditions.checkNotNull(feedUnit);
    dataController.getFeedUnitData(feedUnit).setLastVisibleTime(visibleTimeInMsecs);

    GraphQLStory story = toStory(feedUnit);
    if (story != null) {
      story.setVisibleTime(visibleTimeInMsecs);
    }
  }

  public final long getTotalDuration(FeedUnit feedUnit) {
    Preconditions.checkNotNull(feedUnit);
    return dataController.getFeedUnitData(feedUnit).getTotalDuration();
  }

  /**
   * Returns null for units that are not FeedTrackable. When stripping is enabled, the first call
   * strips the unit's tracking codes using the xconfig and object mapper and stores the result on
   * the unit's data, and later calls return that stored value without stripping again. When
   * stripping is disabled, the raw tracking codes are returned unchanged.
   */
  public final ArrayNode getLoggingTrackingCodes(FeedUnit feedUnit) {
    Preconditions.checkNotNull(feedUnit);
    ArrayNode trackingCodesInFlattenFormat = null;
    if (feedUnit instanceof FeedTrackable) {
      if (isTrackingStripEnabled()) {
        // Strip the tracking codes once and keep the result on the unit's data.
        if (dataController.getFeedUnitData(feedUnit).getStrippedTrackingCodes() == null) {
          trackingCodesInFlattenFormat = FeedLoggingUtil.stripTrackingCodes(
              ((FeedTrackable) feedUnit).getTrackingCodes(),
              xConfigController.getConfig(),
              objectMapper);
          dataController.getFeedUnitData(feedUnit).setStrippedTrackingCodes(trackingCodesInFlattenFormat);
        }
        trackingCodesInFlattenFormat = dataController.getFeedUnitData(feedUnit).getStrippedTrackingCodes();
      } else {
        trackingCodesInFlattenFormat = ((FeedTrackable) feedUnit).getTrackingCodes();
      }
    }
    return trackingCodesInFlattenFormat;
  }

  /**
   * Read from the experiment spec on every call, so a change to the spec applies to the next
   * getLoggingTrackingCodes call.
   */
  private boolean isTrackingStripEnabled() {
    return qeSpec.getTrackingStripSpec().isEnabled();
  }

  /**
   * Sets the logged flag and the timestamp together; hasBeenLogged reads the flag, and the
   * handler's dedup rule depends on it.
   */
  public final void markLogged(FeedUnit feedUnit, long loggedTimeStampInMsecs) {
    Preconditions.checkNotNull(feedUnit);
    dataController.getFeedUnitData(feedUnit).setLogged(true);
    dataController.getFeedUnitData(feedUnit).setLoggedTimestamp(loggedTimeStampInMsecs);
  }

  public final long getLastVisibleTime(FeedUnit feedUnit) {
    Preconditions.checkNotNull(feedUnit);
    return dataController.getFeedUnitData(feedUnit).getLastVisibleTime();
  }

  public final boolean hasBeenLogged(FeedUnit feedUnit) {
    Preconditions.checkNotNull(feedUnit);
    return dataController.getFeedUnitData(feedUnit).isLogged();
  }

  /**
   * Returns true if feedUnit has been logged and its last logged time is below maxIntervalInMsecs.
   */
  public final boolean wasLoggedWithin(FeedUnit feedUnit, long maxIntervalInMsecs) {
    Preconditions.checkNotNull(feedUnit);
    return hasBeenLogged(feedUnit)
        && dataController.getFeedUnitData(feedUnit).getLastLoggedTime() < maxIntervalInMsecs;
  }

  /**
   * Resolves the story whose visible time should be updated: a story is itself, a story set gives
   * its currently visible story, and anything else gives null.
   */
  private static GraphQLStory toStory(FeedUnit feedUnit) {
    if (feedUnit instanceof GraphQLStory) {
      return (GraphQLStory) feedUnit;
    } else if (feedUnit instanceof GraphQLStorySet) {
      return ((GraphQLStorySet) feedUnit).getCurrentlyVisibleStory();
    } else {
      return null;
    }
  }
}
