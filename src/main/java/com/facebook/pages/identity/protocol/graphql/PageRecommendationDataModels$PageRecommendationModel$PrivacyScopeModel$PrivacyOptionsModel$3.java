/*
 * Rebuilds privacy options models from an Android Parcel for the platform. createFromParcel hands
 * the parcel to the model's parcel constructor, which does every field read, and newArray returns
 * an array of the requested size that holds only nulls.
 */
package com.facebook.pages.identity.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator for PrivacyOptionsModel; it reads a model back through the parcel constructor.
 */
final class PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$PrivacyOptionsModel$3 implements Parcelable.Creator<PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$PrivacyOptionsModel> {
  PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$PrivacyOptionsModel$3() {
  }

  @Override
  public final PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$PrivacyOptionsModel createFromParcel(Parcel parcel) {
    // Stateless; each call creates a new model starting from the parcel's current read position.
    return new PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$PrivacyOptionsModel(parcel);
  }

  @Override
  public final PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$PrivacyOptionsModel[] newArray(int size) {
    return new PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$PrivacyOptionsModel[size];
  }
}
