/*
 * A model whose three constructors pass to GeneratedGraphQLOpenGraphObject; its annotations bind
 * its JSON reader and writer.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

/**
 * Both bound classes use the keys id, image, name, url and __type__, so written JSON reads back.
 */
@JsonDeserialize(using = GraphQLOpenGraphObjectDeserializer.class)
@JsonSerialize(using = GraphQLOpenGraphObjectSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLOpenGraphObject extends GeneratedGraphQLOpenGraphObject {
  public GraphQLOpenGraphObject() {
    super();
  }

  /**
   * Protected, so only this package and subclasses build from a Parcel.
   */
  protected GraphQLOpenGraphObject(Parcel parcel) {
    super(parcel);
  }

  public GraphQLOpenGraphObject(GraphQLOpenGraphObject$Builder builder) {
    super(builder);
  }
}
