/*
 * Routes Jackson's JSON reading and writing of this type, through its annotations, to
 * GraphQLCouponDeserializer and GraphQLCouponSerializer. Its three constructors add no logic and
 * pass nothing, a Parcel, or a builder to GeneratedGraphQLCoupon.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonDeserialize(using = GraphQLCouponDeserializer.class)
@JsonSerialize(using = GraphQLCouponSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLCoupon extends GeneratedGraphQLCoupon {
  public GraphQLCoupon() {
    super();
  }

  protected GraphQLCoupon(Parcel parcel) {
    super(parcel);
  }

  public GraphQLCoupon(GraphQLCoupon$Builder builder) {
    super(builder);
  }
}
