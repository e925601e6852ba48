package com.facebook.drawablehierarchy.generic;

import com.google.common.base.Preconditions;

import java.util.Arrays;

/**
 * How a hierarchy rounds what it shows: as a circle, or with corner radii (top-left, top-right,
 * bottom-right, bottom-left, x and y for each).
 */
public class RoundingParams {
  private boolean roundAsCircle;
  private float[] cornersRadii;
  private int overlayColor;

  public static RoundingParams asCircle() {
    return new RoundingParams().setRoundAsCircle(true);
  }

  public static RoundingParams fromCornersRadius(float radius) {
    return new RoundingParams().setCornersRadius(radius);
  }

  public RoundingParams setRoundAsCircle(boolean roundAsCircle) {
    this.roundAsCircle = roundAsCircle;
    return this;
  }

  public boolean getRoundAsCircle() {
    return roundAsCircle;
  }

  public RoundingParams setCornersRadius(float radius) {
    float[] radii = new float[8];
    Arrays.fill(radii, radius);
    this.cornersRadii = radii;
    return this;
  }

  public RoundingParams setCornersRadii(float[] radii) {
    Preconditions.checkArgument(radii.length == 8, "radii should have exactly 8 values");
    this.cornersRadii = Arrays.copyOf(radii, 8);
    return this;
  }

  /**
   * Rounds by drawing this colour (the background the view sits on) over the corners, in place
   * of clipping them; 0 clips.
   */
  public RoundingParams setOverlayColor(int overlayColor) {
    this.overlayColor = overlayColor;
    return this;
  }

  public int getOverlayColor() {
    return overlayColor;
  }

  public float[] getCornersRadii() {
    return cornersRadii == null ? new float[8] : Arrays.copyOf(cornersRadii, 8);
  }
}
