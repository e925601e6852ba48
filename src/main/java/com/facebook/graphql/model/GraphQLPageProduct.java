/*
 * Model that adds only constructors, each forwarding unchanged to the generated parent holding id
 * and name; the annotations bind the product serializer and deserializer for Jackson.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonDeserialize(using = GraphQLPageProductDeserializer.class)
@JsonSerialize(using = GraphQLPageProductSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLPageProduct extends GeneratedGraphQLPageProduct {
  public GraphQLPageProduct() {
    super();
  }

  protected GraphQLPageProduct(Parcel parcel) {
    super(parcel);
  }

  public GraphQLPageProduct(GraphQLPageProduct$Builder builder) {
    super(builder);
  }
}
