/*
 * Search suggestions connection model with no Jackson annotations; constructors defer to the
 * generated superclass.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLSearchSuggestionsConnection extends GeneratedGraphQLSearchSuggestionsConnection {
  public GraphQLSearchSuggestionsConnection() {
    super();
  }

  public GraphQLSearchSuggestionsConnection(Parcel parcel) {
    super(parcel);
  }
}
