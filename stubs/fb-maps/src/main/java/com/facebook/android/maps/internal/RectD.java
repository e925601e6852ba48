/*
 * Stand-in for the Facebook maps engine's RectD (com.facebook.android.maps.internal), part of the
 * map renderer that is not rebuilt here: a rectangle of doubles.
 */
package com.facebook.android.maps.internal;

public class RectD {
  public double left;
  public double top;
  public double right;
  public double bottom;
}
