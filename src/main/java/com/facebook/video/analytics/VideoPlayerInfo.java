/*
 * Carries a player's type and its optional origin between Android components by writing both into
 * a Parcel and reading them back through CREATOR. The two sides depend on the same field order.
 */
package com.facebook.video.analytics;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.parcels.ParcelUtil;

import javax.annotation.Nullable;

/**
 * Which kind of player plays the video, and from where it was opened.
 */
public class VideoPlayerInfo implements Parcelable {
  public static final Parcelable.Creator<VideoPlayerInfo> CREATOR =
      new Parcelable.Creator<VideoPlayerInfo>() {
        @Override
        public VideoPlayerInfo createFromParcel(Parcel in) {
          // Reads fields in the order writeToParcel writes them. The type comes first and goes to
          // the constructor; the origin comes second and is set afterwards, since it has only a
          // setter.
          VideoPlayerInfo info =
              new VideoPlayerInfo(ParcelUtil.readEnum(in, VideoAnalytics.PlayerType.class));
          info.playerOrigin = ParcelUtil.readEnum(in, VideoAnalytics.PlayerOrigin.class);
          return info;
        }

        @Override
        public VideoPlayerInfo[] newArray(int size) {
          return new VideoPlayerInfo[size];
        }
      };

  private final VideoAnalytics.PlayerType playerType;
  @Nullable private VideoAnalytics.PlayerOrigin playerOrigin;

  public VideoPlayerInfo(VideoAnalytics.PlayerType playerType) {
    this.playerType = playerType;
  }

  public VideoAnalytics.PlayerType getPlayerType() {
    return playerType;
  }

  @Nullable
  public VideoAnalytics.PlayerOrigin getPlayerOrigin() {
    return playerOrigin;
  }

  public void setPlayerOrigin(@Nullable VideoAnalytics.PlayerOrigin playerOrigin) {
    this.playerOrigin = playerOrigin;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // This order is the contract with createFromParcel, so a new field has to be appended in both
    // places.
    ParcelUtil.writeEnum(dest, playerType);
    ParcelUtil.writeEnum(dest, playerOrigin);
  }
}
