/*
 * Discovery feed unit item model with empty, Parcel and builder constructors, all passing to the
 * generated superclass.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLDiscoveryFeedUnitItem extends GeneratedGraphQLDiscoveryFeedUnitItem {
  public GraphQLDiscoveryFeedUnitItem() {
    super();
  }

  public GraphQLDiscoveryFeedUnitItem(Parcel in) {
    super(in);
  }

  public GraphQLDiscoveryFeedUnitItem(GeneratedGraphQLDiscoveryFeedUnitItem$Builder builder) {
    super(builder);
  }
}
