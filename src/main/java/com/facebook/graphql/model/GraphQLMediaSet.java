/*
 * Thin model over the generated media set, constructible empty, from a generated builder, or from
 * a Parcel.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.graphql.enums.GraphQLObjectType;

public class GraphQLMediaSet extends GeneratedGraphQLMediaSet {
  public GraphQLMediaSet() {
    super();
  }

  public GraphQLMediaSet(GeneratedGraphQLMediaSet$Builder builder) {
    super(builder);
  }

  public GraphQLMediaSet(Parcel parcel) {
    super(parcel);
  }

  /**
   * Answers with getObjectType's result, unchanged.
   */
  @Override
  public GraphQLObjectType.ObjectType getModelObjectType() {
    return getObjectType();
  }
}
