/*
 * Carries the three strings that steer a profile question fetch across process boundaries as a
 * Parcelable. Session and ref may be null; surface is expected to be set. Writing and reading use
 * the same field order, and CREATOR rebuilds an instance through the parcel constructor.
 */
package com.facebook.identitygrowth.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import javax.annotation.Nullable;

/**
 * What the next profile question is fetched for: the question session it continues, the
 * surface that asks (where the question is shown) and the ref it came from.
 */
public class FetchProfileQuestionParams implements Parcelable {
  @Nullable private final String session;
  private final String surface;
  @Nullable private final String ref;

  public FetchProfileQuestionParams(@Nullable String session, String surface, @Nullable String ref) {
    this.session = session;
    this.surface = surface;
    this.ref = ref;
  }

  /**
   * Reads must follow writeToParcel's order: session, surface, then ref; swapping any two would
   * mix up the fields.
   */
  protected FetchProfileQuestionParams(Parcel parcel) {
    this.session = parcel.readString();
    this.surface = parcel.readString();
    this.ref = parcel.readString();
  }

  @Nullable
  public String getSession() {
    return session;
  }

  public String getSurface() {
    return surface;
  }

  @Nullable
  public String getRef() {
    return ref;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // writeString accepts null, so a missing session or ref comes back as null after the round
    // trip.
    dest.writeString(session);
    dest.writeString(surface);
    dest.writeString(ref);
  }

  /**
   * Found by the Android runtime through reflection on this field name when unparceling.
   */
  public static final Parcelable.Creator<FetchProfileQuestionParams> CREATOR =
      new Parcelable.Creator<FetchProfileQuestionParams>() {
        @Override
        public FetchProfileQuestionParams createFromParcel(Parcel parcel) {
          return new FetchProfileQuestionParams(parcel);
        }

        @Override
        public FetchProfileQuestionParams[] newArray(int size) {
          return new FetchProfileQuestionParams[size];
        }
      };
}
