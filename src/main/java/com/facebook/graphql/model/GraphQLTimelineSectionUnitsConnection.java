/*
 * Connection model for a timeline section's units, with all of its fields in the generated
 * superclass. The annotations point Jackson at GraphQLTimelineSectionUnitsConnectionDeserializer
 * and GraphQLTimelineSectionUnitsConnectionSerializer. It can be built empty, from a Parcel, or
 * from GraphQLTimelineSectionUnitsConnection$Builder only.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonDeserialize(using = GraphQLTimelineSectionUnitsConnectionDeserializer.class)
@JsonSerialize(using = GraphQLTimelineSectionUnitsConnectionSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLTimelineSectionUnitsConnection extends GeneratedGraphQLTimelineSectionUnitsConnection {
  public GraphQLTimelineSectionUnitsConnection() {
    super();
  }

  protected GraphQLTimelineSectionUnitsConnection(Parcel parcel) {
    super(parcel);
  }

  public GraphQLTimelineSectionUnitsConnection(GraphQLTimelineSectionUnitsConnection$Builder builder) {
    super(builder);
  }
}
