/*
 * Search suggestion unit model that declares no fields itself; Jackson uses its paired
 * deserializer and serializer, and construction from nothing, a Parcel or a builder goes to the
 * generated superclass.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonDeserialize(using = GraphQLSearchSuggestionUnitDeserializer.class)
@JsonSerialize(using = GraphQLSearchSuggestionUnitSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLSearchSuggestionUnit extends GeneratedGraphQLSearchSuggestionUnit {
  public GraphQLSearchSuggestionUnit() {
    super();
  }

  protected GraphQLSearchSuggestionUnit(Parcel parcel) {
    super(parcel);
  }

  /**
   * Takes the subclass builder, so a bare generated builder is not accepted here.
   */
  public GraphQLSearchSuggestionUnit(GraphQLSearchSuggestionUnit$Builder builder) {
    super(builder);
  }
}
