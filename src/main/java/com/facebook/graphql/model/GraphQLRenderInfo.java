/*
 * A model whose state lives in GeneratedGraphQLRenderInfo. The annotations bind Jackson to
 * GraphQLRenderInfoDeserializer and GraphQLRenderInfoSerializer, and each constructor only
 * forwards to the superclass.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonDeserialize(using = GraphQLRenderInfoDeserializer.class)
@JsonSerialize(using = GraphQLRenderInfoSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLRenderInfo extends GeneratedGraphQLRenderInfo {
  public GraphQLRenderInfo() {
    super();
  }

  /**
   * Protected, so only this package and subclasses can build one from a Parcel.
   */
  protected GraphQLRenderInfo(Parcel parcel) {
    super(parcel);
  }

  public GraphQLRenderInfo(GraphQLRenderInfo$Builder builder) {
    super(builder);
  }
}
