package com.facebook.orca.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator for the model. The byte argument is ignored and only selects the
 * package-visible constructor.
 */
final class ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel$1 implements Parcelable.Creator<ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel> {
  @Override
  public final ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel createFromParcel(Parcel parcel) {
    return new ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel(parcel, (byte) 0);
  }

  @Override
  public final ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel[] newArray(int size) {
    return new ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel[size];
  }
}
