package com.facebook.contacts.server;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.location.ImmutableLocation;
import com.google.common.base.Optional;

/**
 * What a fetch of the friends' chat contexts is asked with: the viewer's location, when one is
 * known, for the contexts that depend on it.
 */
public class FetchChatContextParams implements Parcelable {
  public static final Creator<FetchChatContextParams> CREATOR =
      new Creator<FetchChatContextParams>() {
        @Override
        public FetchChatContextParams createFromParcel(Parcel source) {
          return new FetchChatContextParams(source);
        }

        @Override
        public FetchChatContextParams[] newArray(int size) {
          return new FetchChatContextParams[size];
        }
      };

  public final Optional<ImmutableLocation> location;

  public FetchChatContextParams(Optional<ImmutableLocation> location) {
    this.location = location;
  }

  private FetchChatContextParams(Parcel source) {
    this.location = Optional.fromNullable(
        (ImmutableLocation) source.readParcelable(ImmutableLocation.class.getClassLoader()));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(location.orNull(), flags);
  }
}
