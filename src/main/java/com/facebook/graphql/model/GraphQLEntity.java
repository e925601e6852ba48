package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.graphql.enums.GraphQLObjectType;

import javax.annotation.Nullable;

public class GraphQLEntity extends GeneratedGraphQLEntity {
  public GraphQLEntity() {
    super();
  }

  public GraphQLEntity(Parcel in) {
    super(in);
  }

  public GraphQLEntity(GeneratedGraphQLEntity$Builder builder) {
    super(builder);
  }

  /** An entity known by its id and type, with the url it links to when there is one. */
  public GraphQLEntity(String id, GraphQLObjectType objectType, @Nullable String urlString) {
    super(builderFor(id, objectType, urlString));
  }

  private static GeneratedGraphQLEntity$Builder builderFor(
      String id, GraphQLObjectType objectType, @Nullable String urlString) {
    GeneratedGraphQLEntity$Builder builder = new GeneratedGraphQLEntity$Builder();
    builder.id = id;
    builder.objectType = objectType;
    builder.urlString = urlString;
    return builder;
  }
}
