/*
 * The creator Android uses to unparcel this comments model. createFromParcel returns a fresh model
 * for each call, and newArray sizes arrays for parcelled lists of them.
 */
package com.facebook.api.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds CommentsServiceModels$AddCommentFeedbackModel$CommentsModel through its Parcel constructor.
 */
final class CommentsServiceModels$AddCommentFeedbackModel$CommentsModel$1 implements Parcelable.Creator<CommentsServiceModels$AddCommentFeedbackModel$CommentsModel> {
  @Override
  public CommentsServiceModels$AddCommentFeedbackModel$CommentsModel createFromParcel(Parcel source) {
    return new CommentsServiceModels$AddCommentFeedbackModel$CommentsModel(source);
  }

  @Override
  public CommentsServiceModels$AddCommentFeedbackModel$CommentsModel[] newArray(int size) {
    // Returns an array of length size with every slot null. A size of zero gives an empty array.
    return new CommentsServiceModels$AddCommentFeedbackModel$CommentsModel[size];
  }
}
