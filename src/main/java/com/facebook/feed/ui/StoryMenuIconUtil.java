package com.facebook.feed.ui;

import com.facebook.inject.InjectorLike;

/**
 * Gives the items of a story's menu their icons. The news feed's menu helpers are made without
 * one (their items have no icons), so nothing here is read yet.
 */
public class StoryMenuIconUtil {

  public static StoryMenuIconUtil getInstance(InjectorLike injector) {
    return new StoryMenuIconUtil();
  }
}
