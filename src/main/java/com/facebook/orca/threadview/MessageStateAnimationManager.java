package com.facebook.orca.threadview;

import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

/**
 * The thread view's keeper of the animations of a message's sending state (sending, sent,
 * delivered, seen). One per message list adapter; the thread view reaches it through
 * MessageListHelper.getMessageStateAnimationManager.
 */
public class MessageStateAnimationManager {
  @Inject
  public MessageStateAnimationManager() {
  }

  public static MessageStateAnimationManager getInstance(InjectorLike injector) {
    return new MessageStateAnimationManager();
  }
}
