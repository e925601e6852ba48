package com.facebook.orca.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator for the model. The byte argument is ignored and only selects the
 * package-visible constructor.
 */
final class ThreadQueriesModels$MessageImageAttachmentModel$OriginalDimensionsModel$1 implements Parcelable.Creator<ThreadQueriesModels$MessageImageAttachmentModel$OriginalDimensionsModel> {
  @Override
  public final ThreadQueriesModels$MessageImageAttachmentModel$OriginalDimensionsModel createFromParcel(Parcel parcel) {
    return new ThreadQueriesModels$MessageImageAttachmentModel$OriginalDimensionsModel(parcel, (byte) 0);
  }

  @Override
  public final ThreadQueriesModels$MessageImageAttachmentModel$OriginalDimensionsModel[] newArray(int size) {
    return new ThreadQueriesModels$MessageImageAttachmentModel$OriginalDimensionsModel[size];
  }
}
