/*
 * A package-private Parcelable.Creator for privacy option edge models. Android calls
 * createFromParcel while reading a parcel, and it leaves every field read to the edge model's
 * parcel constructor; newArray returns a null-filled array of the given length.
 */
package com.facebook.pages.identity.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator for EdgesModel; it reads a model back through the parcel constructor.
 */
final class PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$PrivacyOptionsModel$EdgesModel$1 implements Parcelable.Creator<PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$PrivacyOptionsModel$EdgesModel> {
  PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$PrivacyOptionsModel$EdgesModel$1() {
  }

  @Override
  public final PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$PrivacyOptionsModel$EdgesModel createFromParcel(Parcel parcel) {
    // The creator has no fields, so it adds nothing between the parcel and that constructor.
    return new PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$PrivacyOptionsModel$EdgesModel(parcel);
  }

  @Override
  public final PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$PrivacyOptionsModel$EdgesModel[] newArray(int size) {
    return new PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$PrivacyOptionsModel$EdgesModel[size];
  }
}
