/*
 * Edge model type whose two constructors, empty and parcel-based, only defer to the generated
 * superclass.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLFriendingPossibilitiesEdge extends GeneratedGraphQLFriendingPossibilitiesEdge {
  public GraphQLFriendingPossibilitiesEdge() {
    super();
  }

  public GraphQLFriendingPossibilitiesEdge(Parcel parcel) {
    super(parcel);
  }
}
