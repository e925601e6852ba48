/*
 * A package-private Parcelable.Creator for the privacy scope model: createFromParcel passes the
 * parcel straight to the model's parcel constructor, and newArray returns an array of the given
 * size with every slot null.
 */
package com.facebook.pages.identity.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator for PrivacyScopeModel; it reads a model back through the parcel constructor.
 */
final class PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$1 implements Parcelable.Creator<PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel> {
  PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$1() {
  }

  @Override
  public final PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel createFromParcel(Parcel parcel) {
    // All field decoding happens in that constructor; this creator keeps no state of its own.
    return new PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel(parcel);
  }

  @Override
  public final PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel[] newArray(int size) {
    return new PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel[size];
  }
}
