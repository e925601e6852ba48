/*
 * A padder with two fixed values chosen by depth; applyTo and plus come unchanged from
 * HorizontalPadder.
 */
package com.facebook.feed.rows.styling;

/**
 * One padding for top-level stories (depth 0) and another for every deeper level.
 */
public class HorizontalPadder$ConstantHorizontalPadder extends HorizontalPadder {
  private final float topLevelPadding;
  private final float nestedPadding;

  public HorizontalPadder$ConstantHorizontalPadder(float topLevelPadding, float nestedPadding) {
    this.topLevelPadding = topLevelPadding;
    this.nestedPadding = nestedPadding;
  }

  @Override
  public float forDepth(int depth) {
    // Depth 0 and any negative depth take topLevelPadding: forDepth(-1) and forDepth(0) give the
    // first value, forDepth(2) the second.
    return depth <= 0 ? topLevelPadding : nestedPadding;
  }

  @Override
  public String toString() {
    return "ConstantHorizontalPadder(" + topLevelPadding + ", " + nestedPadding + ")";
  }
}
