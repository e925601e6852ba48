/*
 * Base model for a list of trending entities as profile models, parcelled as a single list.
 * CREATOR rebuilds instances through the Parcel constructor, and the no-argument constructor
 * leaves the list null.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

public abstract class GeneratedGraphQLTrendingEntitiesConnection implements Parcelable {

  public static final Parcelable.Creator<GraphQLTrendingEntitiesConnection> CREATOR =
      new Parcelable.Creator<GraphQLTrendingEntitiesConnection>() {
        @Override
        public GraphQLTrendingEntitiesConnection createFromParcel(Parcel source) {
          return new GraphQLTrendingEntitiesConnection(source);
        }

        @Override
        public GraphQLTrendingEntitiesConnection[] newArray(int size) {
          return new GraphQLTrendingEntitiesConnection[size];
        }
  };
  @JsonProperty("nodes")
  public final ImmutableList<GraphQLProfile> nodes;


  public GeneratedGraphQLTrendingEntitiesConnection() {
    this.nodes = null;
  }

  protected GeneratedGraphQLTrendingEntitiesConnection(final Parcel parcel) {
    // Reads with GraphQLProfile's class loader so the profile elements written by writeList can be
    // recreated, then wraps the result with ImmutableListHelper.
    nodes = ImmutableListHelper.
        <GraphQLProfile>toImmutableList(parcel.readArrayList(GraphQLProfile.class.getClassLoader()));
  }

  @Override
  public int describeContents() { return 0; }

  @Override
  public void writeToParcel(final Parcel parcel, final int flags) {
    // The list is the only field written, so the Parcel constructor's single readArrayList
    // consumes exactly this data.
    parcel.writeList(nodes);
  }


}
