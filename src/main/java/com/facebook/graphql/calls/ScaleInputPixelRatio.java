package com.facebook.graphql.calls;

/**
 * The pixel ratio a query's "scale" argument asks images for; sent as its number.
 */
public enum ScaleInputPixelRatio {
  NUMBER_3("3");

  private final String value;

  ScaleInputPixelRatio(String value) {
    this.value = value;
  }

  @Override
  public String toString() {
    return value;
  }
}
