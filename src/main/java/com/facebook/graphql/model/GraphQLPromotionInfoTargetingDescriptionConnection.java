/*
 * Model for a connection of targeting descriptions that declares no state of its own; each
 * constructor forwards to GeneratedGraphQLPromotionInfoTargetingDescriptionConnection.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

/**
 * Points Jackson at the matching deserializer and serializer classes, which read and write the
 * single "nodes" key.
 */
@JsonDeserialize(using = GraphQLPromotionInfoTargetingDescriptionConnectionDeserializer.class)
@JsonSerialize(using = GraphQLPromotionInfoTargetingDescriptionConnectionSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLPromotionInfoTargetingDescriptionConnection extends GeneratedGraphQLPromotionInfoTargetingDescriptionConnection {
  public GraphQLPromotionInfoTargetingDescriptionConnection() {
    super();
  }

  /**
   * Protected; it restores the model from a Parcel, and the generated superclass does the reading.
   */
  protected GraphQLPromotionInfoTargetingDescriptionConnection(Parcel parcel) {
    super(parcel);
  }

  public GraphQLPromotionInfoTargetingDescriptionConnection(GraphQLPromotionInfoTargetingDescriptionConnection$Builder builder) {
    super(builder);
  }
}
