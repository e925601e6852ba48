/*
 * Pairs a GraphQLUser node with a tracking string from the JSON keys node and tracking, and
 * carries them across an Android Parcel with the node first and the string second. The Parcel
 * constructor reads them in that order. The CREATOR builds
 * GraphQLPaginatedPeopleYouMayKnowFeedUnitUsersEdge objects, and arrays of them, from a parcel.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public abstract class GeneratedGraphQLPaginatedPeopleYouMayKnowFeedUnitUsersEdge implements
    Parcelable {

  @JsonProperty("node")
  public final GraphQLUser node;
  @JsonProperty("tracking")
  public final String tracking;

  public GeneratedGraphQLPaginatedPeopleYouMayKnowFeedUnitUsersEdge() {
    node = null;
    tracking = null;
  }

  protected GeneratedGraphQLPaginatedPeopleYouMayKnowFeedUnitUsersEdge(Parcel in) {
    // A null node is written as a null marker and read back as null.
    node = (GraphQLUser) in.readParcelable(
        GraphQLUser.class.getClassLoader());
    tracking = in.readString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(node, flags);
    // tracking is written last and read last.
    dest.writeString(tracking);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<GraphQLPaginatedPeopleYouMayKnowFeedUnitUsersEdge>
      CREATOR =
    new Parcelable.Creator<GraphQLPaginatedPeopleYouMayKnowFeedUnitUsersEdge>() {
      @Override
      public GraphQLPaginatedPeopleYouMayKnowFeedUnitUsersEdge createFromParcel(Parcel in) {
        return new GraphQLPaginatedPeopleYouMayKnowFeedUnitUsersEdge(in);
      }

      @Override
      public GraphQLPaginatedPeopleYouMayKnowFeedUnitUsersEdge[] newArray(int size) {
        return new GraphQLPaginatedPeopleYouMayKnowFeedUnitUsersEdge[size];
      }
    };
}
