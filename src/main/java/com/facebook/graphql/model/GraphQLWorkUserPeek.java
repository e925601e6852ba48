/*
 * Binds the generated peek model to its Jackson deserializer and serializer through annotations
 * and adds no state of its own. Its three constructors hand an empty start, a Parcel or a builder
 * straight to the generated superclass.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonDeserialize(using = GraphQLWorkUserPeekDeserializer.class)
@JsonSerialize(using = GraphQLWorkUserPeekSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLWorkUserPeek extends GeneratedGraphQLWorkUserPeek {
  public GraphQLWorkUserPeek() {
    super();
  }

  protected GraphQLWorkUserPeek(Parcel parcel) {
    super(parcel);
  }

  public GraphQLWorkUserPeek(GraphQLWorkUserPeek$Builder builder) {
    super(builder);
  }
}
