/*
 * Parcelable place for tagging a post, made from a page's fields or from an event. Address and
 * activity suggestion are the only settable fields, left null by both constructors until set. The
 * parcel constructor reads every field in the exact order writeToParcel writes it, so the two must
 * change together.
 */
package com.facebook.ipc.katana.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.ipc.model.FacebookEvent;
import com.facebook.ipc.model.PlaceActivitySuggestion;

import javax.annotation.Nullable;

/**
 * A place a post is tagged at: a page with its location, or an event (then only id, name and
 * picture are known and {@link #getEventInfo()} is not null).
 */
public class FacebookPlace implements Parcelable {
  public static final Parcelable.Creator<FacebookPlace> CREATOR =
      new Parcelable.Creator<FacebookPlace>() {
        @Override
        public FacebookPlace createFromParcel(Parcel in) {
          return new FacebookPlace(in);
        }

        @Override
        public FacebookPlace[] newArray(int size) {
          return new FacebookPlace[size];
        }
      };

  public final long mPageId;
  public final String mName;
  @Nullable public final String mDescription;
  public final double mLatitude;
  public final double mLongitude;
  public final int mPageVisitCount;
  @Nullable public final String mPicUrl;
  @Nullable private String mAddress;
  @Nullable private PlaceActivitySuggestion mActivitySuggestion;
  /**
   * Non-null only for places built from an event or parcelled from one; it is how a page place is
   * told apart from an event place.
   */
  @Nullable private final FacebookEvent mEventInfo;

  public FacebookPlace(
      long pageId,
      String name,
      @Nullable String description,
      double latitude,
      double longitude,
      int pageVisitCount,
      @Nullable String picUrl) {
    this.mPageId = pageId;
    this.mName = name;
    this.mDescription = description;
    this.mLatitude = latitude;
    this.mLongitude = longitude;
    this.mPageVisitCount = pageVisitCount;
    this.mPicUrl = picUrl;
    this.mEventInfo = null;
  }

  /**
   * An event as a place: it has no location, address or page visits.
   */
  public FacebookPlace(FacebookEvent event) {
    // The event's id fills the page id slot, and location and visit count are zeroed since an
    // event carries none.
    this.mPageId = event.getId();
    this.mName = event.getName();
    this.mDescription = null;
    this.mLatitude = 0.0;
    this.mLongitude = 0.0;
    this.mPageVisitCount = 0;
    this.mPicUrl = event.getProfilePictureUri();
    this.mEventInfo = event;
  }

  private FacebookPlace(Parcel in) {
    mPageId = in.readLong();
    mName = in.readString();
    mDescription = in.readString();
    mLatitude = in.readDouble();
    mLongitude = in.readDouble();
    mPageVisitCount = in.readInt();
    mPicUrl = in.readString();
    mAddress = in.readString();
    // Nested parcelables are read with their own class's loader; a null written by writeParcelable
    // reads back as null.
    mActivitySuggestion = in.readParcelable(PlaceActivitySuggestion.class.getClassLoader());
    mEventInfo = in.readParcelable(FacebookEvent.class.getClassLoader());
  }

  @Nullable
  public String getAddress() {
    return mAddress;
  }

  /**
   * Changes this object in place; null clears the address.
   */
  public void setAddress(@Nullable String address) {
    this.mAddress = address;
  }

  @Nullable
  public PlaceActivitySuggestion getActivitySuggestion() {
    return mActivitySuggestion;
  }

  public void setActivitySuggestion(@Nullable PlaceActivitySuggestion activitySuggestion) {
    this.mActivitySuggestion = activitySuggestion;
  }

  @Nullable
  public FacebookEvent getEventInfo() {
    return mEventInfo;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(mPageId);
    dest.writeString(mName);
    dest.writeString(mDescription);
    dest.writeDouble(mLatitude);
    dest.writeDouble(mLongitude);
    dest.writeInt(mPageVisitCount);
    dest.writeString(mPicUrl);
    dest.writeString(mAddress);
    // writeParcelable accepts null, so places without a suggestion or event still parcel.
    dest.writeParcelable(mActivitySuggestion, flags);
    dest.writeParcelable(mEventInfo, flags);
  }
}
