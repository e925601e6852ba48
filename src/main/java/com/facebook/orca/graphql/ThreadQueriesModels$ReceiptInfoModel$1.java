package com.facebook.orca.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator for the model. The byte argument is ignored and only selects the
 * package-visible constructor.
 */
final class ThreadQueriesModels$ReceiptInfoModel$1 implements Parcelable.Creator<ThreadQueriesModels$ReceiptInfoModel> {
  @Override
  public final ThreadQueriesModels$ReceiptInfoModel createFromParcel(Parcel parcel) {
    return new ThreadQueriesModels$ReceiptInfoModel(parcel, (byte) 0);
  }

  @Override
  public final ThreadQueriesModels$ReceiptInfoModel[] newArray(int size) {
    return new ThreadQueriesModels$ReceiptInfoModel[size];
  }
}
