/*
 * Android Parcelable.Creator for AdAccountsForBoostedPostFragmentModel: it keeps no state and only
 * forwards to the model's parcel constructor or allocates an array.
 */
package com.facebook.pages.promotion.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator for AdAccountsForBoostedPostFragmentModel; it reads a model back through the parcel constructor.
 */
final class FetchPagePostPromotionInfoGraphQlFragmentModels$AdAccountsForBoostedPostFragmentModel$1 implements Parcelable.Creator<FetchPagePostPromotionInfoGraphQlFragmentModels$AdAccountsForBoostedPostFragmentModel> {
  FetchPagePostPromotionInfoGraphQlFragmentModels$AdAccountsForBoostedPostFragmentModel$1() {
  }

  @Override
  public final FetchPagePostPromotionInfoGraphQlFragmentModels$AdAccountsForBoostedPostFragmentModel createFromParcel(Parcel parcel) {
    // A new model is built on each call, so reading the same bytes twice gives two distinct
    // objects.
    return new FetchPagePostPromotionInfoGraphQlFragmentModels$AdAccountsForBoostedPostFragmentModel(parcel);
  }

  @Override
  public final FetchPagePostPromotionInfoGraphQlFragmentModels$AdAccountsForBoostedPostFragmentModel[] newArray(int size) {
    // Array entries stay null until the caller fills them.
    return new FetchPagePostPromotionInfoGraphQlFragmentModels$AdAccountsForBoostedPostFragmentModel[size];
  }
}
