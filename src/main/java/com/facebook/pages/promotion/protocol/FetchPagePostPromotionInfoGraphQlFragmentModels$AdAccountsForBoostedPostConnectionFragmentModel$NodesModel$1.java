/*
 * Turns Parcel data back into NodesModel objects and sizes NodesModel arrays, as Android's
 * Parcelable.Creator contract asks when such models are unparcelled.
 */
package com.facebook.pages.promotion.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator for NodesModel; it reads a model back through the parcel constructor.
 */
final class FetchPagePostPromotionInfoGraphQlFragmentModels$AdAccountsForBoostedPostConnectionFragmentModel$NodesModel$1 implements Parcelable.Creator<FetchPagePostPromotionInfoGraphQlFragmentModels$AdAccountsForBoostedPostConnectionFragmentModel$NodesModel> {
  FetchPagePostPromotionInfoGraphQlFragmentModels$AdAccountsForBoostedPostConnectionFragmentModel$NodesModel$1() {
  }

  @Override
  public final FetchPagePostPromotionInfoGraphQlFragmentModels$AdAccountsForBoostedPostConnectionFragmentModel$NodesModel createFromParcel(Parcel parcel) {
    // Reading starts wherever the parcel now stands; a mismatch with what NodesModel wrote leaves
    // later reads misaligned.
    return new FetchPagePostPromotionInfoGraphQlFragmentModels$AdAccountsForBoostedPostConnectionFragmentModel$NodesModel(parcel);
  }

  @Override
  public final FetchPagePostPromotionInfoGraphQlFragmentModels$AdAccountsForBoostedPostConnectionFragmentModel$NodesModel[] newArray(int size) {
    // Every slot starts null; a negative size throws NegativeArraySizeException.
    return new FetchPagePostPromotionInfoGraphQlFragmentModels$AdAccountsForBoostedPostConnectionFragmentModel$NodesModel[size];
  }
}
