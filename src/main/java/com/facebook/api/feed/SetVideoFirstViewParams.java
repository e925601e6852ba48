/*
 * Carries the parameters for setting a cached feed unit's video-first-view flag across a Parcel.
 * writeToParcel and the private Parcel constructor handle the cache id, type and flag in the same
 * order.
 */
package com.facebook.api.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.enums.GraphQLObjectType;

import javax.annotation.Nullable;

/**
 * Parameters of marking whether a cached feed unit still shows its first video view: the unit's
 * cache id and type, and the new flag.
 */
public class SetVideoFirstViewParams implements Parcelable {
  public static final Parcelable.Creator<SetVideoFirstViewParams> CREATOR =
      new Parcelable.Creator<SetVideoFirstViewParams>() {
        @Override
        public SetVideoFirstViewParams createFromParcel(Parcel in) {
          return new SetVideoFirstViewParams(in);
        }

        @Override
        public SetVideoFirstViewParams[] newArray(int size) {
          return new SetVideoFirstViewParams[size];
        }
      };

  private final String cacheId;
  @Nullable private final GraphQLObjectType type;
  private final boolean isVideoFirstView;

  public SetVideoFirstViewParams(
      String cacheId, @Nullable GraphQLObjectType type, boolean isVideoFirstView) {
    this.cacheId = cacheId;
    this.type = type;
    this.isVideoFirstView = isVideoFirstView;
  }

  private SetVideoFirstViewParams(Parcel in) {
    this.cacheId = in.readString();
    // writeParcelable writes a null type as a null marker, so a missing type reads back as null.
    this.type = in.readParcelable(GraphQLObjectType.class.getClassLoader());
    this.isVideoFirstView = in.readInt() != 0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(cacheId);
    dest.writeParcelable(type, flags);
    // The flag goes as 1 or 0 and is read back as true for any nonzero int.
    dest.writeInt(isVideoFirstView ? 1 : 0);
  }
}
