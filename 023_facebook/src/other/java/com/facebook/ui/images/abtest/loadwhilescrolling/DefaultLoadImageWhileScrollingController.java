package com.facebook.ui.images.abtest.loadwhilescrolling;

/**
 * Default controller: images are never loaded while scrolling.
 */
public class DefaultLoadImageWhileScrollingController implements LoadImageWhileScrollingController {

  /**
   * Constant answer; no experiment or gatekeeper is consulted here.
   */
  @Override
  public boolean isEnabled() {
    return false;
  }
}
