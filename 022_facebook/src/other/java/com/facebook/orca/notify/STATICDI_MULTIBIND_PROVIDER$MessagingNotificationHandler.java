/*
 * Supplies the set of messaging notification handlers. provideHandlers adds the chat head,
 * default, dash and launcher badge handlers, in that order, each obtained through its getInstance
 * with the given injector, into a MultiBinderSet sized for four.
 */
package com.facebook.orca.notify;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.MultiBinderSet;

import java.util.Set;

import javax.inject.Provider;

public class STATICDI_MULTIBIND_PROVIDER$MessagingNotificationHandler implements
    Provider<Set<MessagingNotificationHandler>> {
  private InjectorLike injector;

  public STATICDI_MULTIBIND_PROVIDER$MessagingNotificationHandler() {
  }

  public STATICDI_MULTIBIND_PROVIDER$MessagingNotificationHandler(InjectorLike injector) {
    this.injector = injector;
  }

  @Override
  public Set<MessagingNotificationHandler> get() {
    return provide();
  }

  public Set<MessagingNotificationHandler> provide() {
    return provideHandlers(injector);
  }

  /**
   * Static, so code that already has an injector can build the set without a provider instance;
   * each call builds a new set.
   */
  public static Set<MessagingNotificationHandler> provideHandlers(InjectorLike injector) {
    MultiBinderSet<MessagingNotificationHandler> acc = new MultiBinderSet<MessagingNotificationHandler>(4);
    acc.add(ChatHeadMessagingNotificationHandler.getInstance(injector));
    acc.add(DefaultMessagingNotificationHandler.getInstance(injector));
    acc.add(DashMessagingNotificationHandler.getInstance(injector));
    acc.add(LauncherBadgesMessagingNotificationHandler.getInstance(injector));
    return acc;
  }
}
