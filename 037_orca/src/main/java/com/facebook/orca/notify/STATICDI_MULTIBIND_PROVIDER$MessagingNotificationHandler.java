/*
 * Provides the set of MessagingNotificationHandler instances: the chat-head, default, dash and
 * launcher-badge handlers, each fetched through getInstance on the given injector. Each get()
 * builds a new set through buildHandlers, using the injector passed to the constructor.
 */
package com.facebook.orca.notify;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.MultiBinderSet;

import java.util.Set;

import javax.inject.Provider;

public class STATICDI_MULTIBIND_PROVIDER$MessagingNotificationHandler implements Provider<Set<MessagingNotificationHandler>>
{
  public static Set<MessagingNotificationHandler> buildHandlers(InjectorLike injector) {
    // Sized for the four handlers added below.
    MultiBinderSet<MessagingNotificationHandler> multiBinder = new MultiBinderSet<MessagingNotificationHandler>(4);

    multiBinder.add(ChatHeadMessagingNotificationHandler.getInstance(injector));
    multiBinder.add(DefaultMessagingNotificationHandler.getInstance(injector));
    multiBinder.add(DashMessagingNotificationHandler.getInstance(injector));
    multiBinder.add(LauncherBadgesMessagingNotificationHandler.getInstance(injector));

    return multiBinder;
  }

  private InjectorLike injector;

  public STATICDI_MULTIBIND_PROVIDER$MessagingNotificationHandler() {
  }

  public STATICDI_MULTIBIND_PROVIDER$MessagingNotificationHandler(InjectorLike injector) {
    this.injector = injector;
  }

  private Set<MessagingNotificationHandler> getHandlers() {
    return buildHandlers(injector);
  }


  @Override
  public final Set<MessagingNotificationHandler> get() {
        return getHandlers();
  }
}
