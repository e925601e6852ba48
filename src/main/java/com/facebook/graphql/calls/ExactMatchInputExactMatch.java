package com.facebook.graphql.calls;

/**
 * The exact_match argument of a search query call: whether only the exact query text matches.
 */
public enum ExactMatchInputExactMatch {
  TRUE("true"),
  FALSE("false");

  private final String serverValue;

  ExactMatchInputExactMatch(String serverValue) {
    this.serverValue = serverValue;
  }

  /** The value as the call's argument is written. */
  @Override
  public String toString() {
    return serverValue;
  }
}
