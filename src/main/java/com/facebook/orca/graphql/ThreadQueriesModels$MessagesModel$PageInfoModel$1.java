package com.facebook.orca.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator for the model. The byte argument is ignored and only selects the
 * package-visible constructor.
 */
final class ThreadQueriesModels$MessagesModel$PageInfoModel$1 implements Parcelable.Creator<ThreadQueriesModels$MessagesModel$PageInfoModel> {
  @Override
  public final ThreadQueriesModels$MessagesModel$PageInfoModel createFromParcel(Parcel parcel) {
    return new ThreadQueriesModels$MessagesModel$PageInfoModel(parcel, (byte) 0);
  }

  @Override
  public final ThreadQueriesModels$MessagesModel$PageInfoModel[] newArray(int size) {
    return new ThreadQueriesModels$MessagesModel$PageInfoModel[size];
  }
}
