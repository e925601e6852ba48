package com.facebook.video.abtest;

/**
 * Size of the inline pivot thumbnails.
 */
public enum VideoInlinePivotsRedesignExperiment$Size {
  Default,
  Small
}
