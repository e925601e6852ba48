/*
 * Concrete save action link; both constructors just forward to the generated base.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLSaveActionLink extends GeneratedGraphQLSaveActionLink {
  public GraphQLSaveActionLink() {
    super();
  }

  public GraphQLSaveActionLink(Parcel parcel) {
    super(parcel);
  }
}
