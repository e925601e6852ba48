/*
 * Model class whose fields come from the generated parent; it is created either empty or from a
 * Parcel.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLAndroidAppConfig extends GeneratedGraphQLAndroidAppConfig {
  public GraphQLAndroidAppConfig() {
    super();
  }

  public GraphQLAndroidAppConfig(Parcel in) {
    super(in);
  }
}
