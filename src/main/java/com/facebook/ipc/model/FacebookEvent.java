/*
 * A mutable event holder that is filled through setters and parceled as its id, name and picture
 * uri; the private Parcel constructor reads those three in the order writeToParcel writes them, so
 * the two must change together.
 */
package com.facebook.ipc.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An event picked as the place of a post: its id, name and picture.
 */
public class FacebookEvent implements Parcelable {
  public static final Parcelable.Creator<FacebookEvent> CREATOR =
      new Parcelable.Creator<FacebookEvent>() {
        @Override
        public FacebookEvent createFromParcel(Parcel in) {
          return new FacebookEvent(in);
        }

        @Override
        public FacebookEvent[] newArray(int size) {
          return new FacebookEvent[size];
        }
      };

  private long id;
  private String name;
  private String profilePictureUri;

  /**
   * Leaves the id at 0 and both strings null until the setters run.
   */
  public FacebookEvent() {
  }

  private FacebookEvent(Parcel in) {
    id = in.readLong();
    name = in.readString();
    profilePictureUri = in.readString();
  }

  public long getId() {
    return id;
  }

  public void setId(long id) {
    this.id = id;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getProfilePictureUri() {
    return profilePictureUri;
  }

  public void setProfilePictureUri(String profilePictureUri) {
    this.profilePictureUri = profilePictureUri;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Null names or uris survive the round trip, since Parcel's writeString and readString carry
    // null.
    dest.writeLong(id);
    dest.writeString(name);
    dest.writeString(profilePictureUri);
  }
}
