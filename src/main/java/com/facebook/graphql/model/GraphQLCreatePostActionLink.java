/*
 * Routes Jackson's JSON reading and writing of this type, through its annotations, to
 * GraphQLCreatePostActionLinkDeserializer and GraphQLCreatePostActionLinkSerializer. The empty,
 * protected Parcel, and builder constructors each hand their argument, if any, to
 * GeneratedGraphQLCreatePostActionLink and do nothing else.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonDeserialize(using = GraphQLCreatePostActionLinkDeserializer.class)
@JsonSerialize(using = GraphQLCreatePostActionLinkSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLCreatePostActionLink extends GeneratedGraphQLCreatePostActionLink {
  public GraphQLCreatePostActionLink() {
    super();
  }

  protected GraphQLCreatePostActionLink(Parcel parcel) {
    super(parcel);
  }

  public GraphQLCreatePostActionLink(GraphQLCreatePostActionLink$Builder builder) {
    super(builder);
  }
}
