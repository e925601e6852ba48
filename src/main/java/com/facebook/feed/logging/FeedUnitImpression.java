package com.facebook.feed.logging;

import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.graphql.model.FeedTrackable;
import com.facebook.graphql.model.Impression;
import com.google.common.base.MoreObjects;
import com.google.common.base.Strings;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;

import javax.annotation.Nullable;

/**
 * One impression of a feed unit waiting to be logged: its kind, the unit, and what the kind
 * carries (time, duration, height, the ad impression state).
 */
public class FeedUnitImpression {
  private final FeedUnitImpressionType type;
  private final Object feedUnit;
  private long timestamp;
  private long duration;
  private int height;
  private boolean fullySeen;
  private int seenHeight;
  private int impressionId;
  private int loggingContext;
  @Nullable private AnalyticsTag analyticsTag;
  @Nullable private Impression impression;
  @Nullable private Impression.ImpressionType impressionType;

  public FeedUnitImpression(FeedUnitImpressionType type, Object feedUnit) {
    this.type = type;
    this.feedUnit = feedUnit;
  }

  public FeedUnitImpressionType getType() {
    return type;
  }

  public Object getFeedUnit() {
    return feedUnit;
  }

  public FeedUnitImpression setTimestamp(long timestamp) {
    this.timestamp = timestamp;
    return this;
  }

  public long getTimestamp() {
    return timestamp;
  }

  public FeedUnitImpression setDuration(long duration) {
    this.duration = duration;
    return this;
  }

  public long getDuration() {
    return duration;
  }

  public FeedUnitImpression setHeight(int height) {
    this.height = height;
    return this;
  }

  public int getHeight() {
    return height;
  }

  /**
   * How much of the unit has been on screen: all of it, or the given height in pixels.
   */
  public FeedUnitImpression setSeenState(boolean fullySeen, int seenHeight) {
    this.fullySeen = fullySeen;
    this.seenHeight = seenHeight;
    return this;
  }

  public boolean isFullySeen() {
    return fullySeen;
  }

  public int getSeenHeight() {
    return seenHeight;
  }

  public FeedUnitImpression setAnalyticsTag(@Nullable AnalyticsTag analyticsTag) {
    this.analyticsTag = analyticsTag;
    return this;
  }

  @Nullable
  public AnalyticsTag getAnalyticsTag() {
    return analyticsTag;
  }

  public FeedUnitImpression setImpression(Impression impression) {
    this.impression = impression;
    return this;
  }

  @Nullable
  public Impression getImpression() {
    return impression;
  }

  public FeedUnitImpression setImpressionType(Impression.ImpressionType impressionType) {
    this.impressionType = impressionType;
    return this;
  }

  @Nullable
  public Impression.ImpressionType getImpressionType() {
    return impressionType;
  }

  public void setImpressionId(int impressionId) {
    this.impressionId = impressionId;
  }

  public int getImpressionId() {
    return impressionId;
  }

  public int getLoggingContext() {
    return loggingContext;
  }

  /**
   * The tracking data of the unit as the array the events carry; null when it has none.
   */
  @Nullable
  public ArrayNode getUnitComponentTokens() {
    return trackingCodesOf(feedUnit);
  }

  /**
   * The tracking data of a trackable unit as the array the events carry; null when it has none.
   */
  @Nullable
  public static ArrayNode trackingCodesOf(@Nullable Object unit) {
    if (!(unit instanceof FeedTrackable)) {
      return null;
    }
    String tracking = ((FeedTrackable) unit).getTracking();
    if (Strings.isNullOrEmpty(tracking)) {
      return null;
    }
    ArrayNode tokens = JsonNodeFactory.instance.arrayNode();
    tokens.add(tracking);
    return tokens;
  }

  /**
   * An impression needs its unit; an ad or organic impression also needs the impression state
   * and the kind it logs.
   */
  public boolean isValid() {
    if (feedUnit == null) {
      return false;
    }
    if (type == FeedUnitImpressionType.SPONSORED_IMPRESSION
        || type == FeedUnitImpressionType.ORGANIC_IMPRESSION) {
      return impression != null && impressionType != null;
    }
    return true;
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper(this)
        .add("type", type)
        .add("impressionType", impressionType)
        .add("impressionId", impressionId)
        .add("timestamp", timestamp)
        .add("duration", duration)
        .toString();
  }
}
