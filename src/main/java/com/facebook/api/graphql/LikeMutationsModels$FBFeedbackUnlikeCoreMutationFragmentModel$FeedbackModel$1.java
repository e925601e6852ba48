/*
 * Recreates the feedback of the unlike-mutation model from a Parcel through the model's Parcel
 * constructor, and allocates typed arrays for it.
 */
package com.facebook.api.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds LikeMutationsModels$FBFeedbackUnlikeCoreMutationFragmentModel$FeedbackModel through its Parcel constructor.
 */
final class LikeMutationsModels$FBFeedbackUnlikeCoreMutationFragmentModel$FeedbackModel$1 implements Parcelable.Creator<LikeMutationsModels$FBFeedbackUnlikeCoreMutationFragmentModel$FeedbackModel> {
  @Override
  public LikeMutationsModels$FBFeedbackUnlikeCoreMutationFragmentModel$FeedbackModel createFromParcel(Parcel source) {
    // The constructor consumes this model's values from the Parcel in the order they were written.
    return new LikeMutationsModels$FBFeedbackUnlikeCoreMutationFragmentModel$FeedbackModel(source);
  }

  @Override
  public LikeMutationsModels$FBFeedbackUnlikeCoreMutationFragmentModel$FeedbackModel[] newArray(int size) {
    return new LikeMutationsModels$FBFeedbackUnlikeCoreMutationFragmentModel$FeedbackModel[size];
  }
}
