/*
 * Fallback controller that always declines loading images while scrolling and ignores the value
 * passed in.
 */
package com.facebook.ui.images.abtest.loadwhilescrolling;

import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

public class DefaultLoadImageWhileScrollingController implements LoadImageWhileScrollingController {
  private static DefaultLoadImageWhileScrollingController createInstance(InjectorLike injectorLike) {
    return new DefaultLoadImageWhileScrollingController();
  }

  @Inject
  public DefaultLoadImageWhileScrollingController() {

  }

  @Override
  public boolean shouldLoadWhileScrolling(boolean previousValue) {
    return false;
  }

  /**
   * No instance is cached here, so each call builds a new object, and the injector is not used.
   */
  public static DefaultLoadImageWhileScrollingController getInstance(InjectorLike injectorLike) {
    return createInstance(injectorLike);
  }
}
