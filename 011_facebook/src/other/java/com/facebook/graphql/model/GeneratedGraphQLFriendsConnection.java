/*
 * Immutable, parcelable page of users with a count and page info, bound to the count, nodes and
 * page_info JSON keys. Parcelling writes the count, then the user list, then the page info, and
 * the Parcel constructor reads them back in that order.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

public abstract class GeneratedGraphQLFriendsConnection implements Parcelable {
  public static final Parcelable.Creator<GraphQLFriendsConnection> CREATOR = new Parcelable.Creator<GraphQLFriendsConnection>() {
    public GraphQLFriendsConnection createFromParcel(Parcel source) {
      return new GraphQLFriendsConnection(source);
    }

    public GraphQLFriendsConnection[] newArray(int size) {
      return new GraphQLFriendsConnection[size];
    }
  };

  @JsonProperty("count")
  public final int count;

  @JsonProperty("nodes")
  public final ImmutableList<GraphQLUser> nodes;

  @JsonProperty("page_info")
  public final GraphQLPageInfo pageInfo;

  /**
   * The count is stored apart from nodes, and nothing here ties it to the list's size.
   */
  public GeneratedGraphQLFriendsConnection() {
    this.count = 0;
    this.nodes = null;
    this.pageInfo = null;
  }

  protected GeneratedGraphQLFriendsConnection(Parcel parcel) {
    // The count is read first because it was written first; reading the list before it would
    // misread the stream.
    this.count = parcel.readInt();
    this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLUser.class.getClassLoader()));
    this.pageInfo = (GraphQLPageInfo) parcel.readParcelable(GraphQLPageInfo.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(count);
    dest.writeList(nodes);
    dest.writeParcelable(pageInfo, flags);
  }
}
