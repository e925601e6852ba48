/*
 * Routes Jackson's JSON reading and writing of this type, through its annotations, to
 * GraphQLContactDeserializer and GraphQLContactSerializer. Its empty, Parcel and builder
 * constructors forward to GeneratedGraphQLContact; the Parcel one is protected, so only this
 * package and subclasses can call it.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonDeserialize(using = GraphQLContactDeserializer.class)
@JsonSerialize(using = GraphQLContactSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLContact extends GeneratedGraphQLContact {
  public GraphQLContact() {
    super();
  }

  protected GraphQLContact(Parcel parcel) {
    super(parcel);
  }

  public GraphQLContact(GraphQLContact$Builder builder) {
    super(builder);
  }
}
