/*
 * Immutable, parcelable page of friending-possibility edges with page info and a total count,
 * filled by Jackson from the edges, page_info and total_possibility_count keys. writeToParcel and
 * the Parcel constructor form a pair that must handle the same fields in the same order: the edge
 * list, then the page info, then the int count.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

public abstract class GeneratedGraphQLFriendingPossibilitiesConnection implements Parcelable {
  public static final Parcelable.Creator<GraphQLFriendingPossibilitiesConnection> CREATOR = new Parcelable.Creator<GraphQLFriendingPossibilitiesConnection>() {
    public GraphQLFriendingPossibilitiesConnection createFromParcel(Parcel source) {
      return new GraphQLFriendingPossibilitiesConnection(source);
    }

    public GraphQLFriendingPossibilitiesConnection[] newArray(int size) {
      return new GraphQLFriendingPossibilitiesConnection[size];
    }
  };

  @JsonProperty("edges")
  public final ImmutableList<GraphQLFriendingPossibilitiesEdge> edges;

  @JsonProperty("page_info")
  public final GraphQLPageInfo pageInfo;

  @JsonProperty("total_possibility_count")
  public final int totalPossibilityCount;

  /**
   * A default instance has null edges and page info and a count of 0, and that 0 cannot be told
   * apart from a real total of zero.
   */
  public GeneratedGraphQLFriendingPossibilitiesConnection() {
    this.edges = null;
    this.pageInfo = null;
    this.totalPossibilityCount = 0;
  }

  protected GeneratedGraphQLFriendingPossibilitiesConnection(Parcel parcel) {
    // Reads in the order writeToParcel writes; any other order would misread the stream. The edge
    // class's loader lets readArrayList unparcel list elements of that type before the helper
    // wraps them as an immutable list.
    this.edges = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLFriendingPossibilitiesEdge.class.getClassLoader()));
    this.pageInfo = (GraphQLPageInfo) parcel.readParcelable(GraphQLPageInfo.class.getClassLoader());
    this.totalPossibilityCount = parcel.readInt();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeList(edges);
    dest.writeParcelable(pageInfo, flags);
    dest.writeInt(totalPossibilityCount);
  }
}
