package com.facebook.orca.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator for the model. The byte argument is ignored and only selects the
 * package-visible constructor.
 */
final class ThreadQueriesModels$MessageImageAttachmentModel$1 implements Parcelable.Creator<ThreadQueriesModels$MessageImageAttachmentModel> {
  @Override
  public final ThreadQueriesModels$MessageImageAttachmentModel createFromParcel(Parcel parcel) {
    return new ThreadQueriesModels$MessageImageAttachmentModel(parcel, (byte) 0);
  }

  @Override
  public final ThreadQueriesModels$MessageImageAttachmentModel[] newArray(int size) {
    return new ThreadQueriesModels$MessageImageAttachmentModel[size];
  }
}
