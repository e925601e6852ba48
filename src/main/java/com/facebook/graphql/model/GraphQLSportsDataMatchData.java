/*
 * Model type that adds no state; its constructors defer to GeneratedGraphQLSportsDataMatchData,
 * and its annotations bind Jackson to the match-data serializer and deserializer.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

/**
 * These two annotations make Jackson use the custom classes named in them for this type.
 */
@JsonDeserialize(using = GraphQLSportsDataMatchDataDeserializer.class)
@JsonSerialize(using = GraphQLSportsDataMatchDataSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLSportsDataMatchData extends GeneratedGraphQLSportsDataMatchData {
  public GraphQLSportsDataMatchData() {
    super();
  }

  /**
   * Protected: only this package and subclasses can build an instance from a Parcel.
   */
  protected GraphQLSportsDataMatchData(Parcel parcel) {
    super(parcel);
  }

  public GraphQLSportsDataMatchData(GraphQLSportsDataMatchData$Builder builder) {
    super(builder);
  }
}
