/*
 * Greeting card model that names its own JSON serializer and deserializer through annotations; its
 * empty, Parcel and builder constructors all delegate to the generated parent.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonDeserialize(using = GraphQLGreetingCardDeserializer.class)
@JsonSerialize(using = GraphQLGreetingCardSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLGreetingCard extends GeneratedGraphQLGreetingCard {
  public GraphQLGreetingCard() {
    super();
  }

  /**
   * Protected, so only this package and subclasses build it from a Parcel.
   */
  protected GraphQLGreetingCard(Parcel parcel) {
    super(parcel);
  }

  public GraphQLGreetingCard(GraphQLGreetingCard$Builder builder) {
    super(builder);
  }
}
