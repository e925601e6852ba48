/*
 * Top-level comments connection whose count, comment nodes and page info live in the generated
 * superclass; the getters here return those fields as stored, with no null checks.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.google.common.collect.ImmutableList;

public class GraphQLTopLevelCommentsConnection extends GeneratedGraphQLTopLevelCommentsConnection {
  public GraphQLTopLevelCommentsConnection() {
    super();
  }

  public GraphQLTopLevelCommentsConnection(Parcel source) {
    super(source);
  }

  public GraphQLTopLevelCommentsConnection(GeneratedGraphQLTopLevelCommentsConnection$Builder builder) {
    super(builder);
  }

  public int getCount() {
    return count;
  }

  public ImmutableList<GraphQLComment> getNodes() {
    return nodes;
  }

  public GraphQLPageInfo getPageInfo() {
    return pageInfo;
  }
}
