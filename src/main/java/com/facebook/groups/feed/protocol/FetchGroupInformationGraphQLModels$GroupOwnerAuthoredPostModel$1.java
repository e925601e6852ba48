/*
 * Keeps no state: each createFromParcel call builds a new owner-authored-post model from the
 * parcel's current read position, so the constructor must read its fields in the order the model
 * wrote them.
 */
package com.facebook.groups.feed.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of FetchGroupInformationGraphQLModels$GroupOwnerAuthoredPostModel: rebuilds each object with its parcel-reading constructor.
 */
final class FetchGroupInformationGraphQLModels$GroupOwnerAuthoredPostModel$1 implements Parcelable.Creator<FetchGroupInformationGraphQLModels$GroupOwnerAuthoredPostModel> {
  @Override
  public FetchGroupInformationGraphQLModels$GroupOwnerAuthoredPostModel createFromParcel(Parcel parcel) {
    return new FetchGroupInformationGraphQLModels$GroupOwnerAuthoredPostModel(parcel);
  }

  @Override
  public FetchGroupInformationGraphQLModels$GroupOwnerAuthoredPostModel[] newArray(int size) {
    // Slots start null; the length comes from the caller.
    return new FetchGroupInformationGraphQLModels$GroupOwnerAuthoredPostModel[size];
  }
}
