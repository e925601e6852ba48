package com.facebook.facedetection.abtest;

/**
 * Whether face detection works on images scaled to the screen's larger dimension.
 */
public class FaceDetectionQE$Config {
  public final boolean useMaxScreenDimension;

  public FaceDetectionQE$Config(boolean useMaxScreenDimension) {
    this.useMaxScreenDimension = useMaxScreenDimension;
  }
}
