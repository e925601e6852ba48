/*
 * Carries three optional logging values through a Parcel: tracking codes kept as a string, a
 * feedback source and an analytics tag. Any of them may be null, and writeToParcel and the Parcel
 * constructor must keep the same three-field order.
 */
package com.facebook.api.ufiservices.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.analytics.tagging.AnalyticsTag;
import com.fasterxml.jackson.databind.JsonNode;

import javax.annotation.Nullable;

/**
 * What a feedback action (like, comment, page like) is logged with: the tracking codes of the
 * story it was taken on, the surface it came from and the analytics module.
 */
public class FeedbackLoggingParams implements Parcelable {

  public static final Parcelable.Creator<FeedbackLoggingParams> CREATOR =
      new FeedbackLoggingParams$1();

  /** The tracking codes as JSON text. */
  @Nullable private final String trackingCodes;
  @Nullable private final String feedbackSource;
  @Nullable private final AnalyticsTag analyticsTag;

  public FeedbackLoggingParams(
      @Nullable String trackingCodes, @Nullable String feedbackSource, @Nullable AnalyticsTag analyticsTag) {
    this.trackingCodes = trackingCodes;
    this.feedbackSource = feedbackSource;
    this.analyticsTag = analyticsTag;
  }

  /**
   * Stores the node's JSON text through toString, so callers can pass parsed tracking codes; a
   * null node stays null.
   */
  public FeedbackLoggingParams(
      @Nullable JsonNode trackingCodes, @Nullable String feedbackSource, @Nullable AnalyticsTag analyticsTag) {
    this(trackingCodes == null ? null : trackingCodes.toString(), feedbackSource, analyticsTag);
  }

  FeedbackLoggingParams(Parcel parcel) {
    this.trackingCodes = parcel.readString();
    this.feedbackSource = parcel.readString();
    // The tag crosses the parcel as its string form and is rebuilt with getTagFromString; null is
    // written as null and read back as null.
    String tag = parcel.readString();
    this.analyticsTag = tag == null ? null : AnalyticsTag.getTagFromString(tag);
  }

  @Nullable
  public String getTrackingCodes() {
    return trackingCodes;
  }

  @Nullable
  public String getFeedbackSource() {
    return feedbackSource;
  }

  @Nullable
  public AnalyticsTag getAnalyticsTag() {
    return analyticsTag;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(trackingCodes);
    dest.writeString(feedbackSource);
    // Pairs with the Parcel constructor, which turns this string back into a tag.
    dest.writeString(analyticsTag == null ? null : analyticsTag.toString());
  }
}
