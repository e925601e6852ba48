package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

@JsonDeserialize(using = GraphQLDiscoveryFeedUnitDeserializer.class)
public class GraphQLDiscoveryFeedUnit extends GeneratedGraphQLDiscoveryFeedUnit {
  public GraphQLDiscoveryFeedUnit() {
    super();
  }

  public GraphQLDiscoveryFeedUnit(Parcel parcel) {
    super(parcel);
  }

  public GraphQLDiscoveryFeedUnit(GeneratedGraphQLDiscoveryFeedUnit$Builder builder) {
    super(builder);
  }

  @Override
  public GraphQLObjectType.ObjectType getModelObjectType() {
    return getObjectType();
  }
}
