/*
 * Holds the event id, the join flag and optional logging parameters, built from the builder or
 * read back from a Parcel. The fields are written and read in one fixed order: id, the flag as an
 * int, then the logging parameters.
 */
package com.facebook.api.ufiservices;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.api.ufiservices.common.FeedbackLoggingParams;

import javax.annotation.Nullable;

/**
 * Parameters of joining an event or leaving it, from a story about the event.
 */
public class ToggleEventJoinParams implements Parcelable {
  public static final Parcelable.Creator<ToggleEventJoinParams> CREATOR =
      new Parcelable.Creator<ToggleEventJoinParams>() {
        @Override
        public ToggleEventJoinParams createFromParcel(Parcel in) {
          return new ToggleEventJoinParams(in);
        }

        @Override
        public ToggleEventJoinParams[] newArray(int size) {
          return new ToggleEventJoinParams[size];
        }
      };

  public final String eventId;
  public final boolean joined;
  @Nullable public final FeedbackLoggingParams feedbackLoggingParams;

  /**
   * Copies the builder's fields as they are; the event id check happens in build, not here.
   */
  ToggleEventJoinParams(ToggleEventJoinParams$Builder builder) {
    this.eventId = builder.eventId;
    this.joined = builder.joined;
    this.feedbackLoggingParams = builder.feedbackLoggingParams;
  }

  private ToggleEventJoinParams(Parcel in) {
    this.eventId = in.readString();
    // The flag is stored as the int 1 or 0, and any nonzero value reads back as true.
    this.joined = in.readInt() != 0;
    // A null written by writeParcelable reads back as null, which matches the nullable field.
    this.feedbackLoggingParams =
        in.readParcelable(FeedbackLoggingParams.class.getClassLoader());
  }

  public static ToggleEventJoinParams$Builder builder() {
    return new ToggleEventJoinParams$Builder();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(eventId);
    dest.writeInt(joined ? 1 : 0);
    dest.writeParcelable(feedbackLoggingParams, flags);
  }
}
