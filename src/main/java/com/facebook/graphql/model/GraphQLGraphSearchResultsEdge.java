/*
 * Search result edge that adds two getters returning the inherited node and resultDecoration
 * fields directly.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLGraphSearchResultsEdge extends GeneratedGraphQLGraphSearchResultsEdge {
  public GraphQLGraphSearchResultsEdge() {
    super();
  }

  public GraphQLGraphSearchResultsEdge(Parcel input) {
    super(input);
  }

  public GraphQLNode getNode() {
    return node;
  }

  public GraphQLGraphSearchResultDecoration getResultDecoration() {
    return resultDecoration;
  }
}
