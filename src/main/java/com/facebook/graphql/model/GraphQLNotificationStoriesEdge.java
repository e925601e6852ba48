/*
 * A model whose three constructors pass to GeneratedGraphQLNotificationStoriesEdge; its
 * annotations bind its own JSON reader and writer.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

/**
 * Jackson uses the two named classes for this type, and both use the same keys, cursor and node.
 */
@JsonDeserialize(using = GraphQLNotificationStoriesEdgeDeserializer.class)
@JsonSerialize(using = GraphQLNotificationStoriesEdgeSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLNotificationStoriesEdge extends GeneratedGraphQLNotificationStoriesEdge {
  public GraphQLNotificationStoriesEdge() {
    super();
  }

  /**
   * Unlike the public constructors, this one is protected, so only this package and subclasses
   * build from a Parcel.
   */
  protected GraphQLNotificationStoriesEdge(Parcel parcel) {
    super(parcel);
  }

  public GraphQLNotificationStoriesEdge(GraphQLNotificationStoriesEdge$Builder builder) {
    super(builder);
  }
}
