/*
 * Concrete work-project-experience model: its state comes from
 * GeneratedGraphQLWorkProjectExperience. This class adds the JSON bindings and three constructors:
 * empty, from a Parcel, and from a builder.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

/**
 * Jackson reads these to route reading and writing through the paired classes, and loading them
 * registers shared instances.
 */
@JsonDeserialize(using = GraphQLWorkProjectExperienceDeserializer.class)
@JsonSerialize(using = GraphQLWorkProjectExperienceSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLWorkProjectExperience extends GeneratedGraphQLWorkProjectExperience {
  public GraphQLWorkProjectExperience() {
    super();
  }

  protected GraphQLWorkProjectExperience(Parcel parcel) {
    super(parcel);
  }

  public GraphQLWorkProjectExperience(GraphQLWorkProjectExperience$Builder builder) {
    super(builder);
  }
}
