/*
 * Parcelable creator used by GeneratedGraphQLActivityTemplateToken: it rebuilds
 * GraphQLActivityTemplateToken through its Parcel constructor and allocates typed arrays.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLActivityTemplateToken$1 implements Parcelable.Creator<GraphQLActivityTemplateToken> {
  @Override
  public GraphQLActivityTemplateToken createFromParcel(Parcel in) {
    return new GraphQLActivityTemplateToken(in);
  }

  @Override
  public GraphQLActivityTemplateToken[] newArray(int size) {
    return new GraphQLActivityTemplateToken[size];
  }
}
