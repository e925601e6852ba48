package com.facebook.drawee.drawable;

/**
 * The drawee name of the drawable hierarchy's rounded colour drawable.
 */
public class RoundedColorDrawable
    extends com.facebook.drawablehierarchy.drawable.RoundedColorDrawable {

  public RoundedColorDrawable(int color) {
    super(color);
  }

  public RoundedColorDrawable(float radius, int color) {
    super(radius, color);
  }

  public RoundedColorDrawable(float[] radii, int color) {
    super(radii, color);
  }
}
