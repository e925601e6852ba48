/*
 * Rebuilds the unlike-mutation model from a Parcel by delegating to its Parcel constructor, and
 * makes typed arrays of that model.
 */
package com.facebook.api.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds LikeMutationsModels$FBFeedbackUnlikeCoreMutationFragmentModel through its Parcel constructor.
 */
final class LikeMutationsModels$FBFeedbackUnlikeCoreMutationFragmentModel$1 implements Parcelable.Creator<LikeMutationsModels$FBFeedbackUnlikeCoreMutationFragmentModel> {
  @Override
  public LikeMutationsModels$FBFeedbackUnlikeCoreMutationFragmentModel createFromParcel(Parcel source) {
    return new LikeMutationsModels$FBFeedbackUnlikeCoreMutationFragmentModel(source);
  }

  @Override
  public LikeMutationsModels$FBFeedbackUnlikeCoreMutationFragmentModel[] newArray(int size) {
    // A new array of the requested size whose elements are all null.
    return new LikeMutationsModels$FBFeedbackUnlikeCoreMutationFragmentModel[size];
  }
}
