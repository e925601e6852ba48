package com.facebook.orca.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator for the model. The byte argument is ignored and only selects the
 * package-visible constructor.
 */
final class ThreadQueriesModels$MessagesQueryModel$1 implements Parcelable.Creator<ThreadQueriesModels$MessagesQueryModel> {
  @Override
  public final ThreadQueriesModels$MessagesQueryModel createFromParcel(Parcel parcel) {
    return new ThreadQueriesModels$MessagesQueryModel(parcel, (byte) 0);
  }

  @Override
  public final ThreadQueriesModels$MessagesQueryModel[] newArray(int size) {
    return new ThreadQueriesModels$MessagesQueryModel[size];
  }
}
