/*
 * Model whose JSON reading and writing Jackson sends through the named deserializer and
 * serializer. Each of its three constructors (empty, from a Parcel, from a builder) defers to the
 * generated base.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonDeserialize(using = GraphQLLeadGenInfoFieldDataDeserializer.class)
@JsonSerialize(using = GraphQLLeadGenInfoFieldDataSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLLeadGenInfoFieldData extends GeneratedGraphQLLeadGenInfoFieldData {
  public GraphQLLeadGenInfoFieldData() {
    super();
  }

  /**
   * Protected, so only subclasses and this package can rebuild it from a Parcel.
   */
  protected GraphQLLeadGenInfoFieldData(Parcel parcel) {
    super(parcel);
  }

  /**
   * Takes the subclass builder, not the generated one.
   */
  public GraphQLLeadGenInfoFieldData(GraphQLLeadGenInfoFieldData$Builder builder) {
    super(builder);
  }
}
