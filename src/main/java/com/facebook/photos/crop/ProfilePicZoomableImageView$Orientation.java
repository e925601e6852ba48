package com.facebook.photos.crop;

/**
 * How far the photo's pixels are turned (clockwise) from how it is meant to be seen, as its
 * orientation tag gives it in degrees.
 */
public enum ProfilePicZoomableImageView$Orientation {
  NORMAL(0),
  ROTATE_90(90),
  ROTATE_180(180),
  ROTATE_270(270);

  private final int degrees;

  ProfilePicZoomableImageView$Orientation(int degrees) {
    this.degrees = degrees;
  }

  public int getDegrees() {
    return degrees;
  }

  /** The orientation of the given number of degrees (any multiple of 90, negative ones too). */
  public static ProfilePicZoomableImageView$Orientation valueOf(int degrees) {
    int normalized = ((degrees % 360) + 360) % 360;
    for (ProfilePicZoomableImageView$Orientation orientation : values()) {
      if (orientation.degrees == normalized) {
        return orientation;
      }
    }
    throw new IllegalArgumentException("Not a multiple of 90 degrees: " + degrees);
  }
}
