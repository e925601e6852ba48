/*
 * Immutable, parcelable edge pointing at a suggested user, with the users who suggested them, a
 * seen flag, a time value and a tracking string, each bound to a JSON key by Jackson annotations.
 * Parcelling writes and reads five values in one fixed order: the seen byte, the user, the
 * suggester list, the long and the string.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

public abstract class GeneratedGraphQLFriendingPossibilitiesEdge implements Parcelable {
  public static final Parcelable.Creator<GraphQLFriendingPossibilitiesEdge> CREATOR = new Parcelable.Creator<GraphQLFriendingPossibilitiesEdge>() {
    public GraphQLFriendingPossibilitiesEdge createFromParcel(Parcel source) {
      return new GraphQLFriendingPossibilitiesEdge(source);
    }

    public GraphQLFriendingPossibilitiesEdge[] newArray(int size) {
      return new GraphQLFriendingPossibilitiesEdge[size];
    }
  };

  @JsonProperty("is_seen")
  public final boolean isSeen;

  @JsonProperty("node")
  public final GraphQLUser node;

  @JsonProperty("suggesters")
  public final ImmutableList<GraphQLUser> suggesters;

  @JsonProperty("time")
  public final long time;

  @JsonProperty("tracking")
  public final String tracking;

  public GeneratedGraphQLFriendingPossibilitiesEdge() {
    this.isSeen = false;
    this.node = null;
    this.suggesters = null;
    this.time = 0;
    this.tracking = null;
  }

  protected GeneratedGraphQLFriendingPossibilitiesEdge(Parcel parcel) {
    // The boolean travels as a byte, 1 for true and 0 for false; only a byte of exactly 1 reads
    // back as true.
    this.isSeen = parcel.readByte() == 1;
    this.node = (GraphQLUser) parcel.readParcelable(GraphQLUser.class.getClassLoader());
    this.suggesters = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLUser.class.getClassLoader()));
    // Read as a full 64-bit long to match writeLong, so values beyond int range survive the round
    // trip.
    this.time = parcel.readLong();
    this.tracking = parcel.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeByte((byte) (isSeen ? 1 : 0));
    dest.writeParcelable(node, flags);
    dest.writeList(suggesters);
    dest.writeLong(time);
    dest.writeString(tracking);
  }
}
