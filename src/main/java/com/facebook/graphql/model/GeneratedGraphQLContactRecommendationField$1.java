/*
 * Parcel creator for GraphQLContactRecommendationField, held in the model's CREATOR field;
 * createFromParcel reads id then objectType, the order writeToParcel writes them.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLContactRecommendationField through its Parcel constructor.
 */
final class GeneratedGraphQLContactRecommendationField$1 implements Parcelable.Creator<GraphQLContactRecommendationField> {
  @Override
  public GraphQLContactRecommendationField createFromParcel(Parcel source) {
    return new GraphQLContactRecommendationField(source);
  }

  @Override
  public GraphQLContactRecommendationField[] newArray(int size) {
    return new GraphQLContactRecommendationField[size];
  }
}
