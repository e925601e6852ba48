/*
 * Story insight metrics model whose JSON reading and writing go through the deserializer and
 * serializer named in its annotations, not through Jackson reflection. Each constructor only
 * forwards to the generated base class, which holds the fields.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

/**
 * These two annotations pick the classes Jackson uses for this type; the key lists in those
 * classes must match the base class's field names.
 */
@JsonDeserialize(using = GraphQLStoryInsightsDeserializer.class)
@JsonSerialize(using = GraphQLStoryInsightsSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLStoryInsights extends GeneratedGraphQLStoryInsights {
  public GraphQLStoryInsights() {
    super();
  }

  /**
   * Rebuilds the object from a Parcel entirely in the base class.
   */
  protected GraphQLStoryInsights(Parcel parcel) {
    super(parcel);
  }

  /**
   * Takes its values from a builder filled through the inherited setters.
   */
  public GraphQLStoryInsights(GraphQLStoryInsights$Builder builder) {
    super(builder);
  }
}
