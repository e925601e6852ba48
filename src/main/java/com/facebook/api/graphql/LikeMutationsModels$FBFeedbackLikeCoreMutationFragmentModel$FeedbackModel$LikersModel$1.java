/*
 * Recreates the likers count model of the like mutation's feedback from a Parcel, handing the
 * Parcel to the model's constructor. It also makes typed arrays of that model.
 */
package com.facebook.api.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds LikeMutationsModels$FBFeedbackLikeCoreMutationFragmentModel$FeedbackModel$LikersModel through its Parcel constructor.
 */
final class LikeMutationsModels$FBFeedbackLikeCoreMutationFragmentModel$FeedbackModel$LikersModel$1 implements Parcelable.Creator<LikeMutationsModels$FBFeedbackLikeCoreMutationFragmentModel$FeedbackModel$LikersModel> {
  @Override
  public LikeMutationsModels$FBFeedbackLikeCoreMutationFragmentModel$FeedbackModel$LikersModel createFromParcel(Parcel source) {
    // The constructor reads the same values, in the same order, that the model wrote to the
    // Parcel.
    return new LikeMutationsModels$FBFeedbackLikeCoreMutationFragmentModel$FeedbackModel$LikersModel(source);
  }

  @Override
  public LikeMutationsModels$FBFeedbackLikeCoreMutationFragmentModel$FeedbackModel$LikersModel[] newArray(int size) {
    // Every slot of the returned array is null until the caller fills it.
    return new LikeMutationsModels$FBFeedbackLikeCoreMutationFragmentModel$FeedbackModel$LikersModel[size];
  }
}
