/*
 * Pairs a GraphQLUser node with an int rating from the JSON keys node and rating, and carries both
 * across an Android Parcel, node first and rating second. The Parcel constructor reads them in
 * that same order.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public abstract class GeneratedGraphQLPageStarRatersEdge implements Parcelable {

  @JsonProperty("node")
  public final GraphQLUser node;
  @JsonProperty("rating")
  @Deprecated
  public final int rating;

  public GeneratedGraphQLPageStarRatersEdge() {
    node = null;
    // Without a parcel, the rating is 0 and the node is null.
    rating = 0;
  }

  protected GeneratedGraphQLPageStarRatersEdge(Parcel in) {
    node = (GraphQLUser) in.readParcelable(
        GraphQLUser.class.getClassLoader());
    // The rating is read after the node to match writeToParcel; reading it first would take bytes
    // that belong to the parcelled user.
    rating = in.readInt();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(node, flags);
    dest.writeInt(rating);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<GraphQLPageStarRatersEdge> CREATOR =
    new Parcelable.Creator<GraphQLPageStarRatersEdge>() {
      @Override
      public GraphQLPageStarRatersEdge createFromParcel(Parcel in) {
        return new GraphQLPageStarRatersEdge(in);
      }

      @Override
      public GraphQLPageStarRatersEdge[] newArray(int size) {
        return new GraphQLPageStarRatersEdge[size];
      }
    };
}
