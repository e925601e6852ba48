package com.facebook.graphql.model;

import android.os.Parcel;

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
