package com.facebook.ui.images.sizing;

/**
 * The factory of the sizers that fit images to the views they are shown in, bound by ImageModule.
 */
public class GraphicSizerFactory {
  public GraphicSizerFactory() {
  }
}
