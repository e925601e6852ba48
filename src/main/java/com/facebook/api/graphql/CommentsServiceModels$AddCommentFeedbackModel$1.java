/*
 * The creator through which Android unparcels this model: createFromParcel builds a single model,
 * and newArray supplies arrays for parcelled lists.
 */
package com.facebook.api.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds CommentsServiceModels$AddCommentFeedbackModel through its Parcel constructor.
 */
final class CommentsServiceModels$AddCommentFeedbackModel$1 implements Parcelable.Creator<CommentsServiceModels$AddCommentFeedbackModel> {
  @Override
  public CommentsServiceModels$AddCommentFeedbackModel createFromParcel(Parcel source) {
    return new CommentsServiceModels$AddCommentFeedbackModel(source);
  }

  @Override
  public CommentsServiceModels$AddCommentFeedbackModel[] newArray(int size) {
    // The array has exactly size slots, all null until the caller fills them.
    return new CommentsServiceModels$AddCommentFeedbackModel[size];
  }
}
