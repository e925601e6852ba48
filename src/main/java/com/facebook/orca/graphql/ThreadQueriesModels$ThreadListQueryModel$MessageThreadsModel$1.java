package com.facebook.orca.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator for the model. The byte argument is ignored and only selects the
 * package-visible constructor.
 */
final class ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel$1 implements Parcelable.Creator<ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel> {
  @Override
  public final ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel createFromParcel(Parcel parcel) {
    return new ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel(parcel, (byte) 0);
  }

  @Override
  public final ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel[] newArray(int size) {
    return new ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel[size];
  }
}
