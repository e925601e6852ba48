package com.facebook.ipc.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The activity a place suggests for a post (for example "eating" at a restaurant): the place, the
 * activity's label and id, and the mechanism that produced the suggestion.
 */
public class PlaceActivitySuggestion implements Parcelable {
  public static final Parcelable.Creator<PlaceActivitySuggestion> CREATOR =
      new Parcelable.Creator<PlaceActivitySuggestion>() {
        @Override
        public PlaceActivitySuggestion createFromParcel(Parcel in) {
          return new PlaceActivitySuggestion(in.readLong(), in.readString(), in.readString(), in.readLong());
        }

        @Override
        public PlaceActivitySuggestion[] newArray(int size) {
          return new PlaceActivitySuggestion[size];
        }
      };

  public final long placeId;
  public final String activityLabel;
  public final String mechanism;
  public final long activityId;

  public PlaceActivitySuggestion(long placeId, String activityLabel, String mechanism, long activityId) {
    this.placeId = placeId;
    this.activityLabel = activityLabel;
    this.mechanism = mechanism;
    this.activityId = activityId;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(placeId);
    dest.writeString(activityLabel);
    dest.writeString(mechanism);
    dest.writeLong(activityId);
  }
}
