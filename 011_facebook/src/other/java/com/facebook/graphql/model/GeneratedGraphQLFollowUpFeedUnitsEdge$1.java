/*
 * Parcelable creator for GraphQLFollowUpFeedUnitsEdge whose interface methods forward to public
 * helpers: one calls the Parcel constructor, the other allocates an array of the given size whose
 * slots start null.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLFollowUpFeedUnitsEdge$1 implements Parcelable.Creator<GraphQLFollowUpFeedUnitsEdge> {
  @Override
  public GraphQLFollowUpFeedUnitsEdge createFromParcel(Parcel source) {
    return readEdge(source);
  }

  @Override
  public GraphQLFollowUpFeedUnitsEdge[] newArray(int size) {
    return newEdgeArray(size);
  }

  public GraphQLFollowUpFeedUnitsEdge readEdge(Parcel source) {
    return new GraphQLFollowUpFeedUnitsEdge(source);
  }

  public GraphQLFollowUpFeedUnitsEdge[] newEdgeArray(int size) {
    return new GraphQLFollowUpFeedUnitsEdge[size];
  }
}
