/*
 * Lets Android rebuild the comments-count model from a Parcel and make typed arrays for it,
 * handing all reading to the model's own Parcel constructor.
 */
package com.facebook.api.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds CommentsServiceModels$AddCommentModel$FeedbackModel$CommentsModel through its Parcel constructor.
 */
final class CommentsServiceModels$AddCommentModel$FeedbackModel$CommentsModel$1 implements Parcelable.Creator<CommentsServiceModels$AddCommentModel$FeedbackModel$CommentsModel> {
  @Override
  public CommentsServiceModels$AddCommentModel$FeedbackModel$CommentsModel createFromParcel(Parcel source) {
    // That constructor must read the fields in the same order the model wrote them.
    return new CommentsServiceModels$AddCommentModel$FeedbackModel$CommentsModel(source);
  }

  @Override
  public CommentsServiceModels$AddCommentModel$FeedbackModel$CommentsModel[] newArray(int size) {
    return new CommentsServiceModels$AddCommentModel$FeedbackModel$CommentsModel[size];
  }
}
