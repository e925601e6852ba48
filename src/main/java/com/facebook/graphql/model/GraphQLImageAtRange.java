package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.graphql.enums.GraphQLObjectType;

public class GraphQLImageAtRange extends GeneratedGraphQLImageAtRange {
  public GraphQLImageAtRange() {
    super();
  }

  public GraphQLImageAtRange(GeneratedGraphQLImageAtRange$Builder builder) {
    super(builder);
  }

  public GraphQLImageAtRange(Parcel parcel) {
    super(parcel);
  }

  public GraphQLEntityWithImage getEntityWithImage() {
    return entityWithImage;
  }

  public int getLength() {
    return length;
  }

  public int getOffset() {
    return offset;
  }

  @Override
  public GraphQLObjectType.ObjectType getModelObjectType() {
    return getObjectType();
  }
}
