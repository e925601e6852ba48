/*
 * Feed unit model whose three constructors only forward to its generated base: empty, from a
 * Parcel, or from a builder.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLVideoChainingFeedUnit extends GeneratedGraphQLVideoChainingFeedUnit {
  public GraphQLVideoChainingFeedUnit() {
    super();
  }

  public GraphQLVideoChainingFeedUnit(Parcel parcel) {
    super(parcel);
  }

  public GraphQLVideoChainingFeedUnit(GeneratedGraphQLVideoChainingFeedUnit$Builder builder) {
    super(builder);
  }
}
