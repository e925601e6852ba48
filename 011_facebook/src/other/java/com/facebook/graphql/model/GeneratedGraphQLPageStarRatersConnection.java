/*
 * Holds a count and a list of GraphQLPageStarRatersEdge objects from the JSON keys count and
 * edges, and carries them across an Android Parcel as an int followed by a list. The Parcel
 * constructor reads them in the same order, then converts the list with ImmutableListHelper.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

public abstract class GeneratedGraphQLPageStarRatersConnection implements Parcelable {

  @JsonProperty("count")
  public final int count;
  @JsonProperty("edges")
  public final ImmutableList<GraphQLPageStarRatersEdge> edges;

  public GeneratedGraphQLPageStarRatersConnection() {
    count = 0;
    edges = null;
  }

  protected GeneratedGraphQLPageStarRatersConnection(Parcel in) {
    count = in.readInt();
    // Each edge is rebuilt with the edge class's loader.
    edges = ImmutableListHelper.toImmutableList(in.readArrayList(
        GraphQLPageStarRatersEdge.class.getClassLoader()));
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(count);
    // The list follows the count, which the constructor reads first.
    dest.writeList(edges);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<GraphQLPageStarRatersConnection> CREATOR =
    new Parcelable.Creator<GraphQLPageStarRatersConnection>() {
      @Override
      public GraphQLPageStarRatersConnection createFromParcel(Parcel in) {
        return new GraphQLPageStarRatersConnection(in);
      }

      @Override
      public GraphQLPageStarRatersConnection[] newArray(int size) {
        return new GraphQLPageStarRatersConnection[size];
      }
    };
}
