/*
 * Page admin info model; its constructors pass the empty state, a parcel or a builder to the
 * generated superclass.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLPageAdminInfo extends GeneratedGraphQLPageAdminInfo {
  public GraphQLPageAdminInfo() {
    super();
  }

  public GraphQLPageAdminInfo(Parcel source) {
    super(source);
  }

  public GraphQLPageAdminInfo(GeneratedGraphQLPageAdminInfo$Builder builder) {
    super(builder);
  }
}
