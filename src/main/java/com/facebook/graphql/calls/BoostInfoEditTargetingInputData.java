package com.facebook.graphql.calls;

/**
 * The input of the boost_info_edit_targeting mutation: the boost, its audience option and the
 * custom targeting (for a custom audience the genders, ages and interests; always the locations).
 */
public class BoostInfoEditTargetingInputData extends GraphQlCallInput {
  public final BoostInfoEditTargetingInputData setBoostId(String value) {
    put("boost_id", value);
    return this;
  }

  public final BoostInfoEditTargetingInputData setAudienceOption(BoostInfoEditTargetingInputData$AudienceOption value) {
    put("audience_option", value);
    return this;
  }

  public final BoostInfoEditTargetingInputData setCustomTargeting(BoostInfoEditTargetingInputData$CustomTargeting value) {
    put("custom_targeting", value);
    return this;
  }
}
