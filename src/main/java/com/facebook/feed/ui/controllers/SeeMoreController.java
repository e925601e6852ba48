package com.facebook.feed.ui.controllers;

import com.facebook.inject.InjectorLike;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The "See more" of a feed story's text, one for the app: the screens that show stories are
 * handed it with their event subscribers.
 */
@Singleton
public class SeeMoreController {
  private static SeeMoreController instance;

  @Inject
  public SeeMoreController() {
  }

  public static synchronized SeeMoreController getInstance(InjectorLike injector) {
    if (instance == null) {
      instance = new SeeMoreController();
    }
    return instance;
  }
}
