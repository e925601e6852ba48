/*
 * Recreates the like-mutation model from a Parcel by passing the Parcel to the model's Parcel
 * constructor, and makes typed arrays for the model.
 */
package com.facebook.api.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds LikeMutationsModels$FBFeedbackLikeCoreMutationFragmentModel through its Parcel constructor.
 */
final class LikeMutationsModels$FBFeedbackLikeCoreMutationFragmentModel$1 implements Parcelable.Creator<LikeMutationsModels$FBFeedbackLikeCoreMutationFragmentModel> {
  @Override
  public LikeMutationsModels$FBFeedbackLikeCoreMutationFragmentModel createFromParcel(Parcel source) {
    return new LikeMutationsModels$FBFeedbackLikeCoreMutationFragmentModel(source);
  }

  @Override
  public LikeMutationsModels$FBFeedbackLikeCoreMutationFragmentModel[] newArray(int size) {
    // The array elements start as null, which the Creator contract allows for newArray.
    return new LikeMutationsModels$FBFeedbackLikeCoreMutationFragmentModel[size];
  }
}
