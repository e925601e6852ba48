package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLProfile extends GeneratedGraphQLProfile {
  public GraphQLProfile() {
    super();
  }

  public GraphQLProfile(Parcel parcel) {
    super(parcel);
  }

  public GraphQLProfile(GeneratedGraphQLProfile$Builder builder) {
    super(builder);
  }

  /** This profile as a catch-all node, built from its fields. */
  public GraphQLCatchallNode getCatchallNode() {
    return new GraphQLCatchallNode$Builder(this).build();
  }
}
