package com.facebook.tagging.graphql.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a tag search asks for: the text typed, how many profiles at most, and the size of their
 * pictures (the parameters of {@link TagSearchGraphQL#getTagSearchQuery()}).
 */
public class GraphQLTagSearchParams implements Parcelable {
  public static final Parcelable.Creator CREATOR = new GraphQLTagSearchParams$1();

  private final String query;
  private final int count;
  private final int pictureSize;

  public GraphQLTagSearchParams(String query, int count, int pictureSize) {
    this.query = query;
    this.count = count;
    this.pictureSize = pictureSize;
  }

  GraphQLTagSearchParams(Parcel parcel) {
    this.query = parcel.readString();
    this.count = parcel.readInt();
    this.pictureSize = parcel.readInt();
  }

  public String getQuery() {
    return query;
  }

  public int getCount() {
    return count;
  }

  public int getPictureSize() {
    return pictureSize;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(query);
    dest.writeInt(count);
    dest.writeInt(pictureSize);
  }
}
