package com.facebook.identitygrowth.protocol;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code ProfileInfoCurrentCityPredictionQueryModel} constructor. Every field starts at its default.
 */
public final class ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoCurrentCityPredictionQueryModel$Builder {
  @Nullable
  public ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoCurrentCityPredictionQueryModel$CurrentCityPredictionsModel currentCityPredictions;
}
