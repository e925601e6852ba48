/*
 * Builds the custom_targeting object of a boost edit. Each setter stores one field and returns
 * this for chaining, and setting a field again replaces its value.
 */
package com.facebook.graphql.calls;

import java.util.List;

/**
 * The people a boost is shown to: genders, an age range, interest ids and locations.
 */
public class BoostInfoEditTargetingInputData$CustomTargeting extends GraphQlCallInput {
  public final BoostInfoEditTargetingInputData$CustomTargeting setGenders(List<BoostInfoEditTargetingInputData$CustomTargeting$Genders> value) {
    // put turns only a single enum into a string, so this list keeps its constants and is written
    // by the JSON serializer.
    put("genders", value);
    return this;
  }

  public final BoostInfoEditTargetingInputData$CustomTargeting setAgeMin(Integer value) {
    put("age_min", value);
    return this;
  }

  public final BoostInfoEditTargetingInputData$CustomTargeting setAgeMax(Integer value) {
    put("age_max", value);
    return this;
  }

  public final BoostInfoEditTargetingInputData$CustomTargeting setInterests(List<String> value) {
    put("interests", value);
    return this;
  }

  public final BoostInfoEditTargetingInputData$CustomTargeting setGeoLocations(BoostInfoEditTargetingInputData$CustomTargeting$GeoLocations value) {
    put("geo_locations", value);
    return this;
  }
}
