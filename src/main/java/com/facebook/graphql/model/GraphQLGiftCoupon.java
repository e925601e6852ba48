/*
 * Gift coupon model; both constructors only defer to the generated superclass.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLGiftCoupon extends GeneratedGraphQLGiftCoupon {
  public GraphQLGiftCoupon() {
    super();
  }

  public GraphQLGiftCoupon(Parcel in) {
    super(in);
  }
}
