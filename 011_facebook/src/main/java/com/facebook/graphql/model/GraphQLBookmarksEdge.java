/*
 * Edge model that adds nothing to its generated base and uses its own Jackson deserializer.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

@JsonDeserialize(using=GraphQLBookmarksEdgeDeserializer.class)
@AutoGenJsonDeserializer
public class GraphQLBookmarksEdge extends GeneratedGraphQLBookmarksEdge {
  public GraphQLBookmarksEdge() {}
  protected GraphQLBookmarksEdge(Parcel in) {
    super(in);
  }
}
