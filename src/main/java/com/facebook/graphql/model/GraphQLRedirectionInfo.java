/*
 * Model for redirection info with no state of its own; each constructor forwards to
 * GeneratedGraphQLRedirectionInfo.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

/**
 * Routes Jackson to GraphQLRedirectionInfoDeserializer and GraphQLRedirectionInfoSerializer rather
 * than default bean handling.
 */
@JsonDeserialize(using = GraphQLRedirectionInfoDeserializer.class)
@JsonSerialize(using = GraphQLRedirectionInfoSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLRedirectionInfo extends GeneratedGraphQLRedirectionInfo {
  public GraphQLRedirectionInfo() {
    super();
  }

  protected GraphQLRedirectionInfo(Parcel parcel) {
    super(parcel);
  }

  public GraphQLRedirectionInfo(GraphQLRedirectionInfo$Builder builder) {
    super(builder);
  }
}
