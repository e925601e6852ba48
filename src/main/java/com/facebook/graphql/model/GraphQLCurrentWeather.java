/*
 * Binds the generated current-weather model to its JSON deserializer and serializer, and offers
 * empty, Parcel and builder constructors.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

/**
 * Jackson uses these two classes for this type.
 */
@JsonDeserialize(using = GraphQLCurrentWeatherDeserializer.class)
@JsonSerialize(using = GraphQLCurrentWeatherSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLCurrentWeather extends GeneratedGraphQLCurrentWeather {
  public GraphQLCurrentWeather() {
    super();
  }

  /**
   * Protected, so only subclasses and this package can build it from a Parcel.
   */
  protected GraphQLCurrentWeather(Parcel parcel) {
    super(parcel);
  }

  public GraphQLCurrentWeather(GraphQLCurrentWeather$Builder builder) {
    super(builder);
  }
}
