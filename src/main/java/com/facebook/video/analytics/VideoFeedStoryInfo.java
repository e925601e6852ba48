/*
 * Holds a story's tracking array, trigger type and flag, and moves them through Android parcels in
 * a fixed order: tracking as JSON text, then the trigger enum, then the flag. createFromParcel
 * reads in that same order and restores all three through setStoryInfo, rebuilding the tracking
 * array by parsing the text with Jackson.
 */
package com.facebook.video.analytics;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.parcels.ParcelUtil;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;

import java.io.IOException;

import javax.annotation.Nullable;

/**
 * The feed story a video was opened from: its tracking codes, what made the player open, and
 * whether the story is flagged.
 */
public class VideoFeedStoryInfo implements Parcelable {
  public static final Parcelable.Creator<VideoFeedStoryInfo> CREATOR =
      new Parcelable.Creator<VideoFeedStoryInfo>() {
        @Override
        public VideoFeedStoryInfo createFromParcel(Parcel in) {
          VideoFeedStoryInfo info = new VideoFeedStoryInfo();
          // A null string means no tracking was set; it stays null instead of being parsed.
          String tracking = in.readString();
          VideoAnalytics.EventTriggerType triggerType =
              ParcelUtil.readEnum(in, VideoAnalytics.EventTriggerType.class);
          info.setStoryInfo(
              tracking == null ? null : readTracking(tracking),
              triggerType,
              ParcelUtil.readBool(in));
          return info;
        }

        @Override
        public VideoFeedStoryInfo[] newArray(int size) {
          return new VideoFeedStoryInfo[size];
        }
      };

  @Nullable private ArrayNode tracking;
  /**
   * BY_USER until set; unparceling overwrites it with whatever the parcel held.
   */
  private VideoAnalytics.EventTriggerType triggerType = VideoAnalytics.EventTriggerType.BY_USER;
  private boolean flagged;

  @Nullable
  public ArrayNode getTracking() {
    return tracking;
  }

  public VideoAnalytics.EventTriggerType getTriggerType() {
    return triggerType;
  }

  public void setTriggerType(VideoAnalytics.EventTriggerType triggerType) {
    this.triggerType = triggerType;
  }

  public boolean isFlagged() {
    return flagged;
  }

  public void setStoryInfo(
      @Nullable ArrayNode tracking,
      VideoAnalytics.EventTriggerType triggerType,
      boolean flagged) {
    this.tracking = tracking;
    this.triggerType = triggerType;
    this.flagged = flagged;
  }

  /**
   * The tracking codes go into a parcel as their JSON text.
   */
  private static ArrayNode readTracking(String json) {
    try {
      // Text from writeToParcel comes from an ArrayNode, so it parses back to an array; JSON of
      // another shape, such as an object, would fail the cast with ClassCastException instead.
      return (ArrayNode) new ObjectMapper().readTree(json);
    } catch (IOException e) {
      // A parse failure surfaces as an unchecked exception, so a corrupt parcel stops unparceling
      // rather than yielding a story with no tracking.
      throw new IllegalArgumentException("Tracking codes are not a JSON array: " + json, e);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The order here, string then enum then boolean, must match the reads in createFromParcel, or
    // each field would be read from the wrong slot.
    dest.writeString(tracking == null ? null : tracking.toString());
    ParcelUtil.writeEnum(dest, triggerType);
    ParcelUtil.writeBool(dest, flagged);
  }
}
