/*
 * Holds a count and a list of GraphQLContactRecommendationField nodes, tied to the JSON keys count
 * and nodes, and moves them to and from an Android Parcel. A Parcel is read by position, so
 * writeToParcel and the Parcel constructor must handle the same fields in the same order: count,
 * then nodes. The CREATOR passes a parcel to the GraphQLPageRecommendationsConnection constructor
 * and also makes arrays of that type.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

public abstract class GeneratedGraphQLPageRecommendationsConnection implements Parcelable {

  @JsonProperty("count")
  public final int count;
  @JsonProperty("nodes")
  public final ImmutableList<GraphQLContactRecommendationField> nodes;

  public GeneratedGraphQLPageRecommendationsConnection() {
    count = 0;
    nodes = null;
  }

  protected GeneratedGraphQLPageRecommendationsConnection(Parcel in) {
    count = in.readInt();
    // The list is read with the element class's loader so each node can be rebuilt, and
    // ImmutableListHelper then converts it to an ImmutableList.
    nodes = ImmutableListHelper.toImmutableList(in.readArrayList(
        GraphQLContactRecommendationField.class.getClassLoader()));
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(count);
    // writeList writes the nodes after the count, and readArrayList in the constructor reads them
    // back in that same place.
    dest.writeList(nodes);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<GraphQLPageRecommendationsConnection> CREATOR =
    new Parcelable.Creator<GraphQLPageRecommendationsConnection>() {
      @Override
      public GraphQLPageRecommendationsConnection createFromParcel(Parcel in) {
        return new GraphQLPageRecommendationsConnection(in);
      }

      @Override
      public GraphQLPageRecommendationsConnection[] newArray(int size) {
        return new GraphQLPageRecommendationsConnection[size];
      }
    };
}
