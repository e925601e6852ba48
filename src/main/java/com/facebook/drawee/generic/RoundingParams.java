package com.facebook.drawee.generic;

/**
 * The drawee name of the drawable hierarchy's rounding parameters.
 */
public class RoundingParams extends com.facebook.drawablehierarchy.generic.RoundingParams {

  public static RoundingParams asCircle() {
    RoundingParams params = new RoundingParams();
    params.setRoundAsCircle(true);
    return params;
  }

  /** Rounds the corners by the given radii, clockwise from the top left. */
  public static RoundingParams fromCornersRadii(
      float topLeft, float topRight, float bottomRight, float bottomLeft) {
    RoundingParams params = new RoundingParams();
    params.setCornersRadii(new float[] {
        topLeft, topLeft, topRight, topRight,
        bottomRight, bottomRight, bottomLeft, bottomLeft});
    return params;
  }

  @Override
  public RoundingParams setRoundAsCircle(boolean roundAsCircle) {
    super.setRoundAsCircle(roundAsCircle);
    return this;
  }

  @Override
  public RoundingParams setOverlayColor(int overlayColor) {
    super.setOverlayColor(overlayColor);
    return this;
  }
}
