/*
 * A package-private creator that Android uses to rebuild icon image models from a Parcel:
 * createFromParcel delegates all reading to the model's parcel constructor, and newArray allocates
 * a null-filled array of the requested length.
 */
package com.facebook.pages.identity.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator for IconImageModel; it reads a model back through the parcel constructor.
 */
final class PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$IconImageModel$1 implements Parcelable.Creator<PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$IconImageModel> {
  PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$IconImageModel$1() {
  }

  @Override
  public final PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$IconImageModel createFromParcel(Parcel parcel) {
    // Holds no state, so one instance can serve every unparcel call.
    return new PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$IconImageModel(parcel);
  }

  @Override
  public final PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$IconImageModel[] newArray(int size) {
    return new PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$IconImageModel[size];
  }
}
