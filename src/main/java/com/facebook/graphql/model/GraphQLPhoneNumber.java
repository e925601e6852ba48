/*
 * Phone number model that adds no behaviour; each constructor hands its argument, if any, to the
 * generated base.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLPhoneNumber extends GeneratedGraphQLPhoneNumber {
  public GraphQLPhoneNumber() {
    super();
  }

  public GraphQLPhoneNumber(Parcel in) {
    super(in);
  }

  public GraphQLPhoneNumber(GraphQLPhoneNumber$Builder builder) {
    super(builder);
  }
}
