package com.facebook.graphql.calls;

/**
 * The expanded argument of a timeline section call: whether the section comes with all its
 * stories rather than the highlights.
 */
public enum ExpandedInputExpanded {
  TRUE("true"),
  FALSE("false");

  private final String serverValue;

  ExpandedInputExpanded(String serverValue) {
    this.serverValue = serverValue;
  }

  /** The value as the call's argument is written. */
  @Override
  public String toString() {
    return serverValue;
  }
}
