/*
 * Ellipsis search suggestion model, built empty or from a Parcel by its generated superclass.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLEllipsisSearchSuggestion extends GeneratedGraphQLEllipsisSearchSuggestion {
  public GraphQLEllipsisSearchSuggestion() {
    super();
  }

  public GraphQLEllipsisSearchSuggestion(Parcel parcel) {
    super(parcel);
  }
}
