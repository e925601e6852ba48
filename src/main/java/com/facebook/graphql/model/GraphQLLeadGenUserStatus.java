/*
 * Model for a user status whose JSON handling Jackson sends through the named deserializer and
 * serializer. Each of its three constructors (empty, Parcel, builder) defers to the generated
 * base.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonDeserialize(using = GraphQLLeadGenUserStatusDeserializer.class)
@JsonSerialize(using = GraphQLLeadGenUserStatusSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLLeadGenUserStatus extends GeneratedGraphQLLeadGenUserStatus {
  public GraphQLLeadGenUserStatus() {
    super();
  }

  /**
   * Protected, so only subclasses and this package can rebuild it from a Parcel.
   */
  protected GraphQLLeadGenUserStatus(Parcel parcel) {
    super(parcel);
  }

  /**
   * Takes the subclass builder type, not the generated one.
   */
  public GraphQLLeadGenUserStatus(GraphQLLeadGenUserStatus$Builder builder) {
    super(builder);
  }
}
