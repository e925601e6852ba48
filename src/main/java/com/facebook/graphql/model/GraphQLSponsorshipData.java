/*
 * Thin model type whose three constructors each pass straight to GeneratedGraphQLSponsorshipData;
 * it adds only the Jackson bindings to its own serializer and deserializer.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

/**
 * Jackson reads these two annotations to route this type through the two custom classes.
 */
@JsonDeserialize(using = GraphQLSponsorshipDataDeserializer.class)
@JsonSerialize(using = GraphQLSponsorshipDataSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLSponsorshipData extends GeneratedGraphQLSponsorshipData {
  public GraphQLSponsorshipData() {
    super();
  }

  /**
   * Protected, so reachable only from this package and subclasses.
   */
  protected GraphQLSponsorshipData(Parcel parcel) {
    super(parcel);
  }

  public GraphQLSponsorshipData(GraphQLSponsorshipData$Builder builder) {
    super(builder);
  }
}
