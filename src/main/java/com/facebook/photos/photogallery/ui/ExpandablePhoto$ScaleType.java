package com.facebook.photos.photogallery.ui;

/**
 * How the drawable sits in the photo's rect at one end of the animation.
 */
public enum ExpandablePhoto$ScaleType {
  /** Fills the rect, cropping the overflow evenly on both sides. */
  CENTER_CROP,
  /** Fits inside the rect, centred, leaving bars where the aspect ratios differ. */
  FIT_CENTER,
}
