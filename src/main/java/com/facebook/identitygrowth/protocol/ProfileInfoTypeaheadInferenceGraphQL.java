package com.facebook.identitygrowth.protocol;

/**
 * The profile info inference queries: the viewer's likely current city near a location.
 */
public final class ProfileInfoTypeaheadInferenceGraphQL {
  private ProfileInfoTypeaheadInferenceGraphQL() {
  }

  /**
   * A new query each call, so variables set on one never reach another request.
   */
  public static final ProfileInfoTypeaheadInferenceGraphQL$ProfileInfoCurrentCityPredictionQueryString createCurrentCityPredictionQuery() {
    return new ProfileInfoTypeaheadInferenceGraphQL$ProfileInfoCurrentCityPredictionQueryString();
  }
}
