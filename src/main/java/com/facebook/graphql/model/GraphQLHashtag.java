/*
 * Hashtag model whose JSON reading and writing go through GraphQLHashtagDeserializer and
 * GraphQLHashtagSerializer, which both handle only the id key. Each of its three constructors
 * hands off to the generated base: empty, from a parcel, or from a builder.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonDeserialize(using = GraphQLHashtagDeserializer.class)
@JsonSerialize(using = GraphQLHashtagSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLHashtag extends GeneratedGraphQLHashtag {
  public GraphQLHashtag() {
    super();
  }

  protected GraphQLHashtag(Parcel parcel) {
    super(parcel);
  }

  public GraphQLHashtag(GraphQLHashtag$Builder builder) {
    super(builder);
  }
}
