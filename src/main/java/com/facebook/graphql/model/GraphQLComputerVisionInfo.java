/*
 * Model class whose annotations route Jackson's JSON reading and writing to
 * GraphQLComputerVisionInfoDeserializer and GraphQLComputerVisionInfoSerializer. The three
 * constructors pass nothing, a Parcel, or a builder straight to the generated parent and add no
 * logic of their own.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonDeserialize(using = GraphQLComputerVisionInfoDeserializer.class)
@JsonSerialize(using = GraphQLComputerVisionInfoSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLComputerVisionInfo extends GeneratedGraphQLComputerVisionInfo {
  public GraphQLComputerVisionInfo() {
    super();
  }

  protected GraphQLComputerVisionInfo(Parcel parcel) {
    super(parcel);
  }

  public GraphQLComputerVisionInfo(GraphQLComputerVisionInfo$Builder builder) {
    super(builder);
  }
}
