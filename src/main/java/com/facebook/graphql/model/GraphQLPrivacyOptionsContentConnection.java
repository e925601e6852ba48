/*
 * Content privacy options connection whose model type is the object type held by the generated
 * parent.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.graphql.enums.GraphQLObjectType;

public class GraphQLPrivacyOptionsContentConnection extends GeneratedGraphQLPrivacyOptionsContentConnection {
  public GraphQLPrivacyOptionsContentConnection() {
    super();
  }

  public GraphQLPrivacyOptionsContentConnection(Parcel parcel) {
    super(parcel);
  }

  public GraphQLPrivacyOptionsContentConnection(GeneratedGraphQLPrivacyOptionsContentConnection$Builder builder) {
    super(builder);
  }

  /**
   * Answers with getObjectType, so the reported type follows the stored value rather than a fixed
   * constant.
   */
  @Override
  public GraphQLObjectType.ObjectType getModelObjectType() {
    return getObjectType();
  }
}
