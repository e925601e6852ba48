/*
 * Graph search query model adding getResults, which returns the inherited results field as is;
 * constructors defer to the generated superclass.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLGraphSearchQuery extends GeneratedGraphQLGraphSearchQuery {
  public GraphQLGraphSearchQuery() {
    super();
  }

  public GraphQLGraphSearchQuery(Parcel in) {
    super(in);
  }

  public GraphQLGraphSearchResultsConnection getResults() {
    return results;
  }
}
