/*
 * Adds only the no-arg and Parcel constructors to the generated suggestions-connection superclass.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLTimelineAppCollectionSuggestionsConnection extends GeneratedGraphQLTimelineAppCollectionSuggestionsConnection {
  public GraphQLTimelineAppCollectionSuggestionsConnection() {
    super();
  }

  public GraphQLTimelineAppCollectionSuggestionsConnection(Parcel source) {
    super(source);
  }
}
