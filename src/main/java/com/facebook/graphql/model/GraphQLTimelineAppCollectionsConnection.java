/*
 * Connection model for timeline app collections. Its three constructors forward, unchanged, to the
 * generated superclass: no-arg, Parcel, and generated builder.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLTimelineAppCollectionsConnection extends GeneratedGraphQLTimelineAppCollectionsConnection {
  public GraphQLTimelineAppCollectionsConnection() {
    super();
  }

  public GraphQLTimelineAppCollectionsConnection(Parcel in) {
    super(in);
  }

  /**
   * Accepts the generated builder type, so a GraphQLTimelineAppCollectionsConnection$Builder can
   * be passed here as well.
   */
  public GraphQLTimelineAppCollectionsConnection(GeneratedGraphQLTimelineAppCollectionsConnection$Builder builder) {
    super(builder);
  }
}
