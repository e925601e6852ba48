package com.facebook.ipc.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One step of a new-user flow, as the server names it in an interstitial NUX fetch result.
 */
public class NuxStep implements Parcelable {
  public static final Parcelable.Creator<NuxStep> CREATOR =
      new Parcelable.Creator<NuxStep>() {
        @Override
        public NuxStep createFromParcel(Parcel in) {
          return new NuxStep(in.readString());
        }

        @Override
        public NuxStep[] newArray(int size) {
          return new NuxStep[size];
        }
      };

  @JsonProperty("name")
  public final String name;

  /**
   * Leaves the name null; Jackson fills it by field name.
   */
  public NuxStep() {
    this(null);
  }

  public NuxStep(String name) {
    this.name = name;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(name);
  }
}
