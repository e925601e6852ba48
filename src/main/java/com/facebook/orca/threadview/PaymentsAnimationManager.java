package com.facebook.orca.threadview;

import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

/**
 * The thread view's keeper of the animations of payment messages. One per message list adapter;
 * the thread view reaches it through MessageListHelper.getPaymentsAnimationManager.
 */
public class PaymentsAnimationManager {
  @Inject
  public PaymentsAnimationManager() {
  }

  public static PaymentsAnimationManager getInstance(InjectorLike injector) {
    return new PaymentsAnimationManager();
  }
}
