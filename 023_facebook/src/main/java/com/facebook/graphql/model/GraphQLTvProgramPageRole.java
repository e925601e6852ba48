/*
 * Concrete model for a TV program page role that adds no state of its own: its annotations bind
 * the generated base class to this package's JSON deserializer and serializer, and both
 * constructors defer to the parent.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonDeserialize(using = GraphQLTvProgramPageRoleDeserializer.class)
@JsonSerialize(using = GraphQLTvProgramPageRoleSerializer.class)

@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLTvProgramPageRole extends GeneratedGraphQLTvProgramPageRole {
  public GraphQLTvProgramPageRole() {
    super();
  }

  /**
   * Rebuilds the object from an Android Parcel entirely through the parent constructor.
   */
  protected GraphQLTvProgramPageRole(final Parcel parcel) {
    super(parcel);
  }
}
