package com.facebook.orca.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator for the model. The byte argument is ignored and only selects the
 * package-visible constructor.
 */
final class ThreadQueriesModels$MessagesModel$1 implements Parcelable.Creator<ThreadQueriesModels$MessagesModel> {
  @Override
  public final ThreadQueriesModels$MessagesModel createFromParcel(Parcel parcel) {
    return new ThreadQueriesModels$MessagesModel(parcel, (byte) 0);
  }

  @Override
  public final ThreadQueriesModels$MessagesModel[] newArray(int size) {
    return new ThreadQueriesModels$MessagesModel[size];
  }
}
