package com.facebook.orca.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator for the model. The byte argument is ignored and only selects the
 * package-visible constructor.
 */
final class ThreadQueriesModels$ImageInfoModel$1 implements Parcelable.Creator<ThreadQueriesModels$ImageInfoModel> {
  @Override
  public final ThreadQueriesModels$ImageInfoModel createFromParcel(Parcel parcel) {
    return new ThreadQueriesModels$ImageInfoModel(parcel, (byte) 0);
  }

  @Override
  public final ThreadQueriesModels$ImageInfoModel[] newArray(int size) {
    return new ThreadQueriesModels$ImageInfoModel[size];
  }
}
