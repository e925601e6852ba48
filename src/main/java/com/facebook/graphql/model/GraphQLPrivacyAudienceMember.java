/*
 * Privacy audience member model whose Jackson annotations name its own deserializer and
 * serializer. Each constructor only hands an empty start, a Parcel or a
 * GraphQLPrivacyAudienceMember$Builder to the generated superclass.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonDeserialize(using = GraphQLPrivacyAudienceMemberDeserializer.class)
@JsonSerialize(using = GraphQLPrivacyAudienceMemberSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLPrivacyAudienceMember extends GeneratedGraphQLPrivacyAudienceMember {
  public GraphQLPrivacyAudienceMember() {
    super();
  }

  /**
   * Protected, so only subclasses and this package can restore it from a Parcel.
   */
  protected GraphQLPrivacyAudienceMember(Parcel parcel) {
    super(parcel);
  }

  public GraphQLPrivacyAudienceMember(GraphQLPrivacyAudienceMember$Builder builder) {
    super(builder);
  }
}
