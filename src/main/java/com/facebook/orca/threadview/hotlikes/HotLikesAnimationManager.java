package com.facebook.orca.threadview.hotlikes;

import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

/**
 * The thread view's keeper of the hot like animations (the like sticker that grows while it is
 * held). One per message list adapter; the thread view reaches it through
 * MessageListHelper.getHotLikesAnimationManager.
 */
public class HotLikesAnimationManager {
  @Inject
  public HotLikesAnimationManager() {
  }

  public static HotLikesAnimationManager getInstance(InjectorLike injector) {
    return new HotLikesAnimationManager();
  }
}
