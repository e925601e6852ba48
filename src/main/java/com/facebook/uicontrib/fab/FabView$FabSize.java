package com.facebook.uicontrib.fab;

/**
 * The two fab diameters, in dp.
 */
public enum FabView$FabSize {
  SMALL(40),
  BIG(56);

  public final int sizeDp;

  FabView$FabSize(int sizeDp) {
    this.sizeDp = sizeDp;
  }
}
