/*
 * Lets Android recreate AdsCurrencyModel objects from a Parcel: createFromParcel hands the parcel
 * to the model's own constructor, and newArray gives a typed array of nulls.
 */
package com.facebook.pages.promotion.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator for AdsCurrencyModel; it reads a model back through the parcel constructor.
 */
final class FetchPagePostPromotionInfoGraphQlFragmentModels$AdAccountsForBoostedPostConnectionFragmentModel$NodesModel$AdsCurrencyModel$1 implements Parcelable.Creator<FetchPagePostPromotionInfoGraphQlFragmentModels$AdAccountsForBoostedPostConnectionFragmentModel$NodesModel$AdsCurrencyModel> {
  /**
   * No state is kept, so one creator instance can serve any number of reads.
   */
  FetchPagePostPromotionInfoGraphQlFragmentModels$AdAccountsForBoostedPostConnectionFragmentModel$NodesModel$AdsCurrencyModel$1() {
  }

  @Override
  public final FetchPagePostPromotionInfoGraphQlFragmentModels$AdAccountsForBoostedPostConnectionFragmentModel$NodesModel$AdsCurrencyModel createFromParcel(Parcel parcel) {
    return new FetchPagePostPromotionInfoGraphQlFragmentModels$AdAccountsForBoostedPostConnectionFragmentModel$NodesModel$AdsCurrencyModel(parcel);
  }

  @Override
  public final FetchPagePostPromotionInfoGraphQlFragmentModels$AdAccountsForBoostedPostConnectionFragmentModel$NodesModel$AdsCurrencyModel[] newArray(int size) {
    // Returns size slots, all null, for the caller to fill; a size of 3 gives a three-element
    // array of nulls.
    return new FetchPagePostPromotionInfoGraphQlFragmentModels$AdAccountsForBoostedPostConnectionFragmentModel$NodesModel$AdsCurrencyModel[size];
  }
}
