package com.facebook.orca.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator for the model. The byte argument is ignored and only selects the
 * package-visible constructor.
 */
final class ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel$1 implements Parcelable.Creator<ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel> {
  @Override
  public final ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel createFromParcel(Parcel parcel) {
    return new ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel(parcel, (byte) 0);
  }

  @Override
  public final ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel[] newArray(int size) {
    return new ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel[size];
  }
}
