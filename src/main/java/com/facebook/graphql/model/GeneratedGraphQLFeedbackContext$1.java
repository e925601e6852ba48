/*
 * Android calls createFromParcel once per parcelled model and newArray to allocate typed arrays;
 * the field read order lives in the model's Parcel constructor.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLFeedbackContext through its Parcel constructor.
 */
final class GeneratedGraphQLFeedbackContext$1 implements Parcelable.Creator<GraphQLFeedbackContext> {
  @Override
  public GraphQLFeedbackContext createFromParcel(Parcel source) {
    return new GraphQLFeedbackContext(source);
  }

  @Override
  public GraphQLFeedbackContext[] newArray(int size) {
    return new GraphQLFeedbackContext[size];
  }
}
