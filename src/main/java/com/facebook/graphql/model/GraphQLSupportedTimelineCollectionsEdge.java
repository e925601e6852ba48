/*
 * Routes Jackson to GraphQLSupportedTimelineCollectionsEdgeDeserializer and
 * GraphQLSupportedTimelineCollectionsEdgeSerializer through its annotations. Everything else is
 * deferred to the generated base, with constructors for empty, Parcel and builder creation.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonDeserialize(using = GraphQLSupportedTimelineCollectionsEdgeDeserializer.class)
@JsonSerialize(using = GraphQLSupportedTimelineCollectionsEdgeSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLSupportedTimelineCollectionsEdge extends GeneratedGraphQLSupportedTimelineCollectionsEdge {
  public GraphQLSupportedTimelineCollectionsEdge() {
    super();
  }

  protected GraphQLSupportedTimelineCollectionsEdge(Parcel parcel) {
    super(parcel);
  }

  /**
   * Takes the edge-specific builder subtype, so a plain generated builder cannot be passed here.
   */
  public GraphQLSupportedTimelineCollectionsEdge(GraphQLSupportedTimelineCollectionsEdge$Builder builder) {
    super(builder);
  }
}
