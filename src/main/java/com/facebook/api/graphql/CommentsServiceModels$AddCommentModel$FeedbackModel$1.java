/*
 * The creator Android uses to unparcel this feedback model. createFromParcel returns a new model
 * on each call, and newArray supplies arrays when lists of models are read.
 */
package com.facebook.api.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds CommentsServiceModels$AddCommentModel$FeedbackModel through its Parcel constructor.
 */
final class CommentsServiceModels$AddCommentModel$FeedbackModel$1 implements Parcelable.Creator<CommentsServiceModels$AddCommentModel$FeedbackModel> {
  @Override
  public CommentsServiceModels$AddCommentModel$FeedbackModel createFromParcel(Parcel source) {
    return new CommentsServiceModels$AddCommentModel$FeedbackModel(source);
  }

  @Override
  public CommentsServiceModels$AddCommentModel$FeedbackModel[] newArray(int size) {
    // The array has length size and all its slots start null.
    return new CommentsServiceModels$AddCommentModel$FeedbackModel[size];
  }
}
