/*
 * Connection model carrying a talked-about count. Jackson reads it through the paired
 * deserializer, and the constructors only forward to the generated parent for the empty, builder
 * and Parcel cases.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

@JsonDeserialize(using = GraphQLPeopleTalkingAboutConnectionDeserializer.class)
public class GraphQLPeopleTalkingAboutConnection extends GeneratedGraphQLPeopleTalkingAboutConnection {
  public GraphQLPeopleTalkingAboutConnection() {
    super();
  }

  public GraphQLPeopleTalkingAboutConnection(GeneratedGraphQLPeopleTalkingAboutConnection$Builder builder) {
    super(builder);
  }

  public GraphQLPeopleTalkingAboutConnection(Parcel parcel) {
    super(parcel);
  }
}
