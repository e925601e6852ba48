/*
 * Parcelable.Creator that rebuilds simple feed feedback models by calling their Parcel
 * constructor.
 */
package com.facebook.graphql.querybuilder.convertible;

import android.os.Parcel;
import android.os.Parcelable;

final class ConvertibleGraphQLModels$ConvertibleSimpleFeedFeedbackModel$1 implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Routes the parcel to the typed method, so the returned value is a feedback model.
    return this.createFromParcelData(parcel);
  }

  @Override
  public final Object[] newArray(int size) {
    // Returns a feedback-model array of the given size with all slots null; the caller fills it.
    return this.createArray(size);
  }

  public com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleSimpleFeedFeedbackModel createFromParcelData(Parcel parcel)
  {
    return new com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleSimpleFeedFeedbackModel(parcel);
  }

  public com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleSimpleFeedFeedbackModel[] createArray(int size)
  {
    return new com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleSimpleFeedFeedbackModel[size];
  }
}
