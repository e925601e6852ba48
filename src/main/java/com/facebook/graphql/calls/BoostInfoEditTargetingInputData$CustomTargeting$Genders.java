package com.facebook.graphql.calls;

/**
 * A gender a boost is shown to, sent as the name of the constant.
 */
public enum BoostInfoEditTargetingInputData$CustomTargeting$Genders {
  FEMALE,
  MALE
}
