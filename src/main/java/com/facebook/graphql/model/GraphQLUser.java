package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLUser extends GeneratedGraphQLUser {
  public GraphQLUser() {
    super();
  }

  public GraphQLUser(GeneratedGraphQLUser$Builder builder) {
    super(builder);
  }

  public GraphQLUser(Parcel in) {
    super(in);
  }

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public GraphQLImage getProfilePicture() {
    return profilePicture;
  }
}
