/*
 * Ties the generated date model to its JSON deserializer and serializer, and adds empty, Parcel
 * and builder constructors.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

/**
 * Jackson resolves both directions through these classes.
 */
@JsonDeserialize(using = GraphQLDateDeserializer.class)
@JsonSerialize(using = GraphQLDateSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLDate extends GeneratedGraphQLDate {
  public GraphQLDate() {
    super();
  }

  /**
   * Protected: only this package and subclasses can unparcel it.
   */
  protected GraphQLDate(Parcel parcel) {
    super(parcel);
  }

  public GraphQLDate(GraphQLDate$Builder builder) {
    super(builder);
  }
}
