/*
 * Connection model holding a count. It adds no state or logic to its generated superclass; each
 * constructor passes its argument straight up. JSON conversion is bound here to
 * GraphQLTaggableActivityAllIconsConnectionDeserializer and
 * GraphQLTaggableActivityAllIconsConnectionSerializer.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

/**
 * Both classes named here register themselves in static blocks, so naming them ensures they are
 * loaded when Jackson handles this type.
 */
@JsonDeserialize(using = GraphQLTaggableActivityAllIconsConnectionDeserializer.class)
@JsonSerialize(using = GraphQLTaggableActivityAllIconsConnectionSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLTaggableActivityAllIconsConnection extends GeneratedGraphQLTaggableActivityAllIconsConnection {
  public GraphQLTaggableActivityAllIconsConnection() {
    super();
  }

  protected GraphQLTaggableActivityAllIconsConnection(Parcel parcel) {
    super(parcel);
  }

  public GraphQLTaggableActivityAllIconsConnection(GraphQLTaggableActivityAllIconsConnection$Builder builder) {
    super(builder);
  }
}
