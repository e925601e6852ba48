package com.facebook.orca.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator for the model. The byte argument is ignored and only selects the
 * package-visible constructor.
 */
final class ThreadQueriesModels$MessageInfoModel$LocationModel$1 implements Parcelable.Creator<ThreadQueriesModels$MessageInfoModel$LocationModel> {
  @Override
  public final ThreadQueriesModels$MessageInfoModel$LocationModel createFromParcel(Parcel parcel) {
    return new ThreadQueriesModels$MessageInfoModel$LocationModel(parcel, (byte) 0);
  }

  @Override
  public final ThreadQueriesModels$MessageInfoModel$LocationModel[] newArray(int size) {
    return new ThreadQueriesModels$MessageInfoModel$LocationModel[size];
  }
}
