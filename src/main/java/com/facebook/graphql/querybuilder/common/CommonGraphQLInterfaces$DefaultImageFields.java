/*
 * Read-only view of an image with a nullable uri and integer width and height, which can be
 * parcelled on Android and walked by a GraphQL model visitor.
 */
package com.facebook.graphql.querybuilder.common;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface CommonGraphQLInterfaces$DefaultImageFields extends Parcelable, GraphQLVisitableModel {
  /**
   * May return null when no uri is set.
   */
  @Nullable
  String getUri();

  int getWidth();

  int getHeight();
}
