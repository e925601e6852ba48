/*
 * Android's Parcel code calls createFromParcel to read one header model back and newArray to size
 * a typed array; the creator keeps no state, so one instance can serve every call.
 */
package com.facebook.groups.feed.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of FetchGroupInformationGraphQLModels$GroupHeaderInformationModel: rebuilds each object with its parcel-reading constructor.
 */
final class FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$1 implements Parcelable.Creator<FetchGroupInformationGraphQLModels$GroupHeaderInformationModel> {
  @Override
  public FetchGroupInformationGraphQLModels$GroupHeaderInformationModel createFromParcel(Parcel parcel) {
    return new FetchGroupInformationGraphQLModels$GroupHeaderInformationModel(parcel);
  }

  @Override
  public FetchGroupInformationGraphQLModels$GroupHeaderInformationModel[] newArray(int size) {
    // Every slot of the returned array starts null.
    return new FetchGroupInformationGraphQLModels$GroupHeaderInformationModel[size];
  }
}
