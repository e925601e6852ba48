/*
 * Rebuilds the likers count model of the unlike mutation's feedback from a Parcel, passing the
 * Parcel to its constructor. It also allocates typed arrays of that model.
 */
package com.facebook.api.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds LikeMutationsModels$FBFeedbackUnlikeCoreMutationFragmentModel$FeedbackModel$LikersModel through its Parcel constructor.
 */
final class LikeMutationsModels$FBFeedbackUnlikeCoreMutationFragmentModel$FeedbackModel$LikersModel$1 implements Parcelable.Creator<LikeMutationsModels$FBFeedbackUnlikeCoreMutationFragmentModel$FeedbackModel$LikersModel> {
  @Override
  public LikeMutationsModels$FBFeedbackUnlikeCoreMutationFragmentModel$FeedbackModel$LikersModel createFromParcel(Parcel source) {
    // Reading follows the order in which the model wrote its values, so the two sides must stay in
    // step.
    return new LikeMutationsModels$FBFeedbackUnlikeCoreMutationFragmentModel$FeedbackModel$LikersModel(source);
  }

  @Override
  public LikeMutationsModels$FBFeedbackUnlikeCoreMutationFragmentModel$FeedbackModel$LikersModel[] newArray(int size) {
    // Each element of the returned array is null until the caller sets it.
    return new LikeMutationsModels$FBFeedbackUnlikeCoreMutationFragmentModel$FeedbackModel$LikersModel[size];
  }
}
