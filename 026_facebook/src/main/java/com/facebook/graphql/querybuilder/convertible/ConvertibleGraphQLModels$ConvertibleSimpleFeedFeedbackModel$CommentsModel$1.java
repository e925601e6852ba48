/*
 * Parcelable.Creator for the comments model nested in simple feed feedback; the comments model's
 * CREATOR field holds an instance of it.
 */
package com.facebook.graphql.querybuilder.convertible;

import android.os.Parcel;
import android.os.Parcelable;

final class ConvertibleGraphQLModels$ConvertibleSimpleFeedFeedbackModel$CommentsModel$1 implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Delegates to the typed method, which calls the comments model's protected Parcel
    // constructor.
    return this.createFromParcelData(parcel);
  }

  @Override
  public final Object[] newArray(int size) {
    // Returns a comments-model array of the requested size with every element null.
    return this.createArray(size);
  }

  public com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleSimpleFeedFeedbackModel$CommentsModel createFromParcelData(Parcel parcel)
  {
    return new com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleSimpleFeedFeedbackModel$CommentsModel(parcel);
  }

  public com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleSimpleFeedFeedbackModel$CommentsModel[] createArray(int size)
  {
    return new com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleSimpleFeedFeedbackModel$CommentsModel[size];
  }
}
