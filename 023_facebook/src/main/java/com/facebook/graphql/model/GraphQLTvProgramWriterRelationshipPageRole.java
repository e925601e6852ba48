/*
 * Concrete model for a TV program writer relationship page role that adds no state of its own; its
 * annotations bind the generated base class to its JSON deserializer and serializer, and both
 * constructors, empty and from an Android Parcel, defer to the parent.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonDeserialize(using = GraphQLTvProgramWriterRelationshipPageRoleDeserializer.class)
@JsonSerialize(using = GraphQLTvProgramWriterRelationshipPageRoleSerializer.class)

@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLTvProgramWriterRelationshipPageRole extends GeneratedGraphQLTvProgramWriterRelationshipPageRole {
  public GraphQLTvProgramWriterRelationshipPageRole() {
    super();
  }

  protected GraphQLTvProgramWriterRelationshipPageRole(final Parcel parcel) {
    super(parcel);
  }
}
