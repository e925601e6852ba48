/*
 * Edge model of a timeline section's units connection, whose cursor, node and sort key live in the
 * generated superclass. Jackson is pointed at the paired deserializer and serializer, and the
 * builder constructor accepts only GraphQLTimelineSectionUnitsEdge$Builder.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonDeserialize(using = GraphQLTimelineSectionUnitsEdgeDeserializer.class)
@JsonSerialize(using = GraphQLTimelineSectionUnitsEdgeSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLTimelineSectionUnitsEdge extends GeneratedGraphQLTimelineSectionUnitsEdge {
  public GraphQLTimelineSectionUnitsEdge() {
    super();
  }

  protected GraphQLTimelineSectionUnitsEdge(Parcel parcel) {
    super(parcel);
  }

  public GraphQLTimelineSectionUnitsEdge(GraphQLTimelineSectionUnitsEdge$Builder builder) {
    super(builder);
  }
}
