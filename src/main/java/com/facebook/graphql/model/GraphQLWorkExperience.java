/*
 * Concrete work-experience model: its state comes from GeneratedGraphQLWorkExperience. This class
 * adds the JSON bindings and three constructors: empty, from a Parcel, and from a builder.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

/**
 * Jackson reads these to pick the paired deserializer and serializer for this type.
 */
@JsonDeserialize(using = GraphQLWorkExperienceDeserializer.class)
@JsonSerialize(using = GraphQLWorkExperienceSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLWorkExperience extends GeneratedGraphQLWorkExperience {
  public GraphQLWorkExperience() {
    super();
  }

  protected GraphQLWorkExperience(Parcel parcel) {
    super(parcel);
  }

  public GraphQLWorkExperience(GraphQLWorkExperience$Builder builder) {
    super(builder);
  }
}
