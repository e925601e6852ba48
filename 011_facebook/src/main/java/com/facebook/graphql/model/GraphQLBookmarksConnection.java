/*
 * Connection model that adds nothing to its generated base, routes Jackson to its own deserializer
 * and rebuilds from a Parcel through the base.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

@JsonDeserialize(using=GraphQLBookmarksConnectionDeserializer.class)
@AutoGenJsonDeserializer
public class GraphQLBookmarksConnection extends GeneratedGraphQLBookmarksConnection {
  public GraphQLBookmarksConnection() {}
  protected GraphQLBookmarksConnection(Parcel in) {
    super(in);
  }
}
