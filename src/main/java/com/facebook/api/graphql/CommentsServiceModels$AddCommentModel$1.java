/*
 * The creator Android uses to unparcel this result model. createFromParcel yields one model per
 * call, and newArray provides arrays for parcelled lists.
 */
package com.facebook.api.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds CommentsServiceModels$AddCommentModel through its Parcel constructor.
 */
final class CommentsServiceModels$AddCommentModel$1 implements Parcelable.Creator<CommentsServiceModels$AddCommentModel> {
  @Override
  public CommentsServiceModels$AddCommentModel createFromParcel(Parcel source) {
    return new CommentsServiceModels$AddCommentModel(source);
  }

  @Override
  public CommentsServiceModels$AddCommentModel[] newArray(int size) {
    // Gives size slots, each one null until it is filled.
    return new CommentsServiceModels$AddCommentModel[size];
  }
}
