/*
 * Android uses this creator to unparcel the thread-list page-info model and to allocate arrays of
 * it.
 */
package com.facebook.orca.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator for the model. The byte argument is ignored and only selects the
 * package-visible constructor.
 */
final class ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel$PageInfoModel$1 implements Parcelable.Creator<ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel$PageInfoModel> {
  @Override
  public final ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel$PageInfoModel createFromParcel(Parcel parcel) {
    // All field reading is left to the model, so the Parcel must already be positioned at that
    // model's data.
    return new ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel$PageInfoModel(parcel, (byte) 0);
  }

  @Override
  public final ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel$PageInfoModel[] newArray(int size) {
    // Every slot starts null until the Parcel code fills it.
    return new ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel$PageInfoModel[size];
  }
}
