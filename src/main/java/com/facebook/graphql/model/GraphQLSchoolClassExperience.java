/*
 * Model for a school class experience with a Jackson deserializer but no serializer binding; both
 * constructors hand off to the generated superclass.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

@JsonDeserialize(using = GraphQLSchoolClassExperienceDeserializer.class)
public class GraphQLSchoolClassExperience extends GeneratedGraphQLSchoolClassExperience {
  public GraphQLSchoolClassExperience() {
    super();
  }

  public GraphQLSchoolClassExperience(Parcel parcel) {
    super(parcel);
  }
}
