/*
 * Adds nothing to GeneratedGraphQLFeaturedAboutProfilesConnection: its three constructors take no
 * input, a Parcel, or a generated builder, and each only calls super.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLFeaturedAboutProfilesConnection extends GeneratedGraphQLFeaturedAboutProfilesConnection {
  public GraphQLFeaturedAboutProfilesConnection() {
    super();
  }

  public GraphQLFeaturedAboutProfilesConnection(Parcel in) {
    super(in);
  }

  public GraphQLFeaturedAboutProfilesConnection(GeneratedGraphQLFeaturedAboutProfilesConnection$Builder builder) {
    super(builder);
  }
}
