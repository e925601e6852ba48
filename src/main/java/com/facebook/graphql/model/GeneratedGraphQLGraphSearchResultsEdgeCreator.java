package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator behind CREATOR. Unmarshalling goes through the model's Parcel constructor, and
 * newArray returns a typed array so casts to the model array succeed.
 */
final class GeneratedGraphQLGraphSearchResultsEdgeCreator implements Parcelable.Creator<GraphQLGraphSearchResultsEdge> {
  GeneratedGraphQLGraphSearchResultsEdgeCreator() {
  }

  @Override
  public GraphQLGraphSearchResultsEdge createFromParcel(Parcel source) {
    return new GraphQLGraphSearchResultsEdge(source);
  }

  @Override
  public GraphQLGraphSearchResultsEdge[] newArray(int size) {
    return new GraphQLGraphSearchResultsEdge[size];
  }
}
