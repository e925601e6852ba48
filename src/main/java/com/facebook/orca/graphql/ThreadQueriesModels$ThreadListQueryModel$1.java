package com.facebook.orca.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator for the model. The byte argument is ignored and only selects the
 * package-visible constructor.
 */
final class ThreadQueriesModels$ThreadListQueryModel$1 implements Parcelable.Creator<ThreadQueriesModels$ThreadListQueryModel> {
  @Override
  public final ThreadQueriesModels$ThreadListQueryModel createFromParcel(Parcel parcel) {
    return new ThreadQueriesModels$ThreadListQueryModel(parcel, (byte) 0);
  }

  @Override
  public final ThreadQueriesModels$ThreadListQueryModel[] newArray(int size) {
    return new ThreadQueriesModels$ThreadListQueryModel[size];
  }
}
