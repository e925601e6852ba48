/*
 * Holds a page of user edges plus its GraphQLPageInfo, from the JSON keys edges and page_info, and
 * carries both across an Android Parcel. Unlike the count-based connections, the list comes first
 * and the page info second, and the Parcel constructor follows that order exactly. The CREATOR
 * passes a parcel to the GraphQLPaginatedPeopleYouMayKnowFeedUnitUsersConnection constructor and
 * also makes arrays of that type.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

public abstract class GeneratedGraphQLPaginatedPeopleYouMayKnowFeedUnitUsersConnection implements
    Parcelable {

  @JsonProperty("edges")
  public final ImmutableList<GraphQLPaginatedPeopleYouMayKnowFeedUnitUsersEdge> edges;
  @JsonProperty("page_info")
  public final GraphQLPageInfo pageInfo;

  /**
   * Both fields are null when no parcel is given.
   */
  public GeneratedGraphQLPaginatedPeopleYouMayKnowFeedUnitUsersConnection() {
    edges = null;
    pageInfo = null;
  }

  protected GeneratedGraphQLPaginatedPeopleYouMayKnowFeedUnitUsersConnection(Parcel in) {
    // The edges are read first because writeToParcel writes them first; the element class's loader
    // lets each edge be rebuilt.
    edges = ImmutableListHelper.toImmutableList(in.readArrayList(
        GraphQLPaginatedPeopleYouMayKnowFeedUnitUsersEdge.class.getClassLoader()));
    pageInfo = (GraphQLPageInfo) in.readParcelable(
        GraphQLPageInfo.class.getClassLoader());
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeList(edges);
    // pageInfo is written after the whole list, so a reader must finish the list before reading
    // it.
    dest.writeParcelable(pageInfo, flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<GraphQLPaginatedPeopleYouMayKnowFeedUnitUsersConnection>
      CREATOR =
    new Parcelable.Creator<GraphQLPaginatedPeopleYouMayKnowFeedUnitUsersConnection>() {
      @Override
      public GraphQLPaginatedPeopleYouMayKnowFeedUnitUsersConnection createFromParcel(Parcel in) {
        return new GraphQLPaginatedPeopleYouMayKnowFeedUnitUsersConnection(in);
      }

      @Override
      public GraphQLPaginatedPeopleYouMayKnowFeedUnitUsersConnection[] newArray(int size) {
        return new GraphQLPaginatedPeopleYouMayKnowFeedUnitUsersConnection[size];
      }
    };
}
