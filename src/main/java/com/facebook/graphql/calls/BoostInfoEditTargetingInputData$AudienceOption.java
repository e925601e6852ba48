package com.facebook.graphql.calls;

/**
 * The audience a boost reaches, sent as the name of the constant: the page's fans and their
 * friends (GROUPER) or people the admin chooses (NCPP).
 */
public enum BoostInfoEditTargetingInputData$AudienceOption {
  GROUPER,
  NCPP
}
