/*
 * Rebuilds AdAccountsForBoostedPostConnectionFragmentModel instances from a Parcel for Android,
 * and supplies typed arrays when a list of them is unparcelled.
 */
package com.facebook.pages.promotion.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator for AdAccountsForBoostedPostConnectionFragmentModel; it reads a model back through the parcel constructor.
 */
final class FetchPagePostPromotionInfoGraphQlFragmentModels$AdAccountsForBoostedPostConnectionFragmentModel$3 implements Parcelable.Creator<FetchPagePostPromotionInfoGraphQlFragmentModels$AdAccountsForBoostedPostConnectionFragmentModel> {
  /**
   * Package-private, so only code in this package can create the creator.
   */
  FetchPagePostPromotionInfoGraphQlFragmentModels$AdAccountsForBoostedPostConnectionFragmentModel$3() {
  }

  @Override
  public final FetchPagePostPromotionInfoGraphQlFragmentModels$AdAccountsForBoostedPostConnectionFragmentModel createFromParcel(Parcel parcel) {
    // Reads the parcel from its current position, so the parcel must hold exactly what the model's
    // writeToParcel wrote, in the same order.
    return new FetchPagePostPromotionInfoGraphQlFragmentModels$AdAccountsForBoostedPostConnectionFragmentModel(parcel);
  }

  @Override
  public final FetchPagePostPromotionInfoGraphQlFragmentModels$AdAccountsForBoostedPostConnectionFragmentModel[] newArray(int size) {
    return new FetchPagePostPromotionInfoGraphQlFragmentModels$AdAccountsForBoostedPostConnectionFragmentModel[size];
  }
}
