package com.facebook.orca.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator for the model. The byte argument is ignored and only selects the
 * package-visible constructor.
 */
final class ThreadQueriesModels$MessageInfoModel$MessageModel$1 implements Parcelable.Creator<ThreadQueriesModels$MessageInfoModel$MessageModel> {
  @Override
  public final ThreadQueriesModels$MessageInfoModel$MessageModel createFromParcel(Parcel parcel) {
    return new ThreadQueriesModels$MessageInfoModel$MessageModel(parcel, (byte) 0);
  }

  @Override
  public final ThreadQueriesModels$MessageInfoModel$MessageModel[] newArray(int size) {
    return new ThreadQueriesModels$MessageInfoModel$MessageModel[size];
  }
}
