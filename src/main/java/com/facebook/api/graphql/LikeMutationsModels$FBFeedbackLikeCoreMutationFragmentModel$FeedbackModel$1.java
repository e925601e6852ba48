/*
 * Rebuilds the feedback of the like-mutation model from a Parcel through that model's Parcel
 * constructor, and sizes typed arrays for it.
 */
package com.facebook.api.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds LikeMutationsModels$FBFeedbackLikeCoreMutationFragmentModel$FeedbackModel through its Parcel constructor.
 */
final class LikeMutationsModels$FBFeedbackLikeCoreMutationFragmentModel$FeedbackModel$1 implements Parcelable.Creator<LikeMutationsModels$FBFeedbackLikeCoreMutationFragmentModel$FeedbackModel> {
  @Override
  public LikeMutationsModels$FBFeedbackLikeCoreMutationFragmentModel$FeedbackModel createFromParcel(Parcel source) {
    // The Parcel must be positioned at this model's data, because the constructor reads from there
    // in the order the data was written.
    return new LikeMutationsModels$FBFeedbackLikeCoreMutationFragmentModel$FeedbackModel(source);
  }

  @Override
  public LikeMutationsModels$FBFeedbackLikeCoreMutationFragmentModel$FeedbackModel[] newArray(int size) {
    return new LikeMutationsModels$FBFeedbackLikeCoreMutationFragmentModel$FeedbackModel[size];
  }
}
