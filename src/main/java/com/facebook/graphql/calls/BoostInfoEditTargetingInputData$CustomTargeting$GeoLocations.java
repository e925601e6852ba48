package com.facebook.graphql.calls;

import java.util.List;

/**
 * The places a boost is shown in: countries by country code, regions and cities by key.
 */
public class BoostInfoEditTargetingInputData$CustomTargeting$GeoLocations extends GraphQlCallInput {
  public final BoostInfoEditTargetingInputData$CustomTargeting$GeoLocations setCountries(List<String> value) {
    put("countries", value);
    return this;
  }

  public final BoostInfoEditTargetingInputData$CustomTargeting$GeoLocations setRegions(List<String> value) {
    put("regions", value);
    return this;
  }

  public final BoostInfoEditTargetingInputData$CustomTargeting$GeoLocations setCities(List<String> value) {
    put("cities", value);
    return this;
  }
}
