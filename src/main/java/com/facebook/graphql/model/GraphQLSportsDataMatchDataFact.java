/*
 * Model type with no state of its own: each constructor delegates to
 * GeneratedGraphQLSportsDataMatchDataFact, and the class annotations wire Jackson to the fact
 * serializer and deserializer.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

/**
 * Jackson picks the custom serializer and deserializer for this type from these annotations.
 */
@JsonDeserialize(using = GraphQLSportsDataMatchDataFactDeserializer.class)
@JsonSerialize(using = GraphQLSportsDataMatchDataFactSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLSportsDataMatchDataFact extends GeneratedGraphQLSportsDataMatchDataFact {
  public GraphQLSportsDataMatchDataFact() {
    super();
  }

  /**
   * Protected, so only this package and subclasses can use the Parcel path.
   */
  protected GraphQLSportsDataMatchDataFact(Parcel parcel) {
    super(parcel);
  }

  public GraphQLSportsDataMatchDataFact(GraphQLSportsDataMatchDataFact$Builder builder) {
    super(builder);
  }
}
