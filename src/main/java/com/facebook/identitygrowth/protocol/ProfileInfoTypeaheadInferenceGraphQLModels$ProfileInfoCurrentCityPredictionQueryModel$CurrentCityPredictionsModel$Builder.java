package com.facebook.identitygrowth.protocol;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code CurrentCityPredictionsModel} constructor. Every field starts at its default.
 */
public final class ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoCurrentCityPredictionQueryModel$CurrentCityPredictionsModel$Builder {
  @Nullable
  public ImmutableList<ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoCurrentCityPredictionQueryModel$CurrentCityPredictionsModel$EdgesModel> edges;
}
