/*
 * Android calls this creator when it unparcels the attachment original-dimensions model or needs a
 * typed array of it.
 */
package com.facebook.orca.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator for the model. The byte argument is ignored and only selects the
 * package-visible constructor.
 */
final class ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel$OriginalDimensionsModel$1 implements Parcelable.Creator<ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel$OriginalDimensionsModel> {
  @Override
  public final ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel$OriginalDimensionsModel createFromParcel(Parcel parcel) {
    // Reading starts at the Parcel's current position, so the model's reads must follow its write
    // order exactly.
    return new ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel$OriginalDimensionsModel(parcel, (byte) 0);
  }

  @Override
  public final ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel$OriginalDimensionsModel[] newArray(int size) {
    // Returns size empty null slots, which Parcel code fills afterward.
    return new ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel$OriginalDimensionsModel[size];
  }
}
