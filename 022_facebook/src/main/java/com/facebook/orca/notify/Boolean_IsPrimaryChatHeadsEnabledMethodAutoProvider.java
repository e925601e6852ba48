/*
 * Supplies the primary-chat-heads flag to injection by calling
 * MessagesNotificationModule.provideIsPrimaryChatHeadsEnabled, which takes no arguments. Every
 * path gives the same value: the instance get, the static get and the Provider. The static get
 * hands its injector to a private helper that ignores it.
 */
package com.facebook.orca.notify;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

public final class Boolean_IsPrimaryChatHeadsEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
  private static Boolean __com_facebook_orca_notify_MessagesNotificationModule__INJECTED_BY_TemplateInjector(
      final InjectorLike injector) {
    return MessagesNotificationModule
      .provideIsPrimaryChatHeadsEnabled();
  }

  @Override
  public Boolean get() {
    return MessagesNotificationModule
      .provideIsPrimaryChatHeadsEnabled();
  }

  public static Boolean get(final InjectorLike injector) {
    return __com_facebook_orca_notify_MessagesNotificationModule__INJECTED_BY_TemplateInjector(injector);
  }

  /**
   * This wraps the injector in a Provider object; the flag itself is only fetched when that
   * Provider is asked.
   */
  public static Provider<Boolean> getProvider(final InjectorLike injector) {
    return new Provider_Boolean_IsPrimaryChatHeadsEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_orca_chatheads_annotations_IsPrimaryChatHeadsEnabled__INJECTED_BY_TemplateInjector(injector);
  }
}
