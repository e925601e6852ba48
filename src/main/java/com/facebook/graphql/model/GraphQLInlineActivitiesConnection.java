/*
 * Inline activities connection whose getNodes returns the stored immutable node list unchanged, or
 * null when no nodes were set. It is built from a generated builder or restored from a parcel.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public class GraphQLInlineActivitiesConnection extends GeneratedGraphQLInlineActivitiesConnection {
  public GraphQLInlineActivitiesConnection() {
    super();
  }

  public GraphQLInlineActivitiesConnection(Parcel parcel) {
    super(parcel);
  }

  public GraphQLInlineActivitiesConnection(GeneratedGraphQLInlineActivitiesConnection$Builder builder) {
    super(builder);
  }

  @Nullable
  public ImmutableList<GraphQLInlineActivity> getNodes() {
    return nodes;
  }
}
