/*
 * A model whose three constructors pass to GeneratedGraphQLOpenGraphAction; its annotations bind
 * its JSON reader and writer.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

/**
 * Both bound classes use the keys id and __type__, so written JSON reads back under the same keys.
 */
@JsonDeserialize(using = GraphQLOpenGraphActionDeserializer.class)
@JsonSerialize(using = GraphQLOpenGraphActionSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLOpenGraphAction extends GeneratedGraphQLOpenGraphAction {
  public GraphQLOpenGraphAction() {
    super();
  }

  /**
   * Protected, so only this package and subclasses build from a Parcel.
   */
  protected GraphQLOpenGraphAction(Parcel parcel) {
    super(parcel);
  }

  public GraphQLOpenGraphAction(GraphQLOpenGraphAction$Builder builder) {
    super(builder);
  }
}
