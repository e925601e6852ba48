/*
 * Supplies the chat-heads-enabled flag to injection by calling
 * MessagesNotificationModule.provideIsChatHeadsEnabled, which takes no arguments. The instance
 * get, the static get and the Provider therefore all give that same module value. The injector
 * passed to the static get goes to the private helper, which never reads it.
 */
package com.facebook.orca.notify;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

public final class Boolean_IsChatHeadsEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
  private static Boolean __com_facebook_orca_notify_MessagesNotificationModule__INJECTED_BY_TemplateInjector(
      final InjectorLike injector) {
    return MessagesNotificationModule
      .provideIsChatHeadsEnabled();
  }

  @Override
  public Boolean get() {
    return MessagesNotificationModule
      .provideIsChatHeadsEnabled();
  }

  public static Boolean get(final InjectorLike injector) {
    return __com_facebook_orca_notify_MessagesNotificationModule__INJECTED_BY_TemplateInjector(injector);
  }

  /**
   * Callers that need the flag re-read later, such as ChatHeadMessagingNotificationHandler, take
   * this Provider instead of a fixed Boolean.
   */
  public static Provider<Boolean> getProvider(final InjectorLike injector) {
    return new Provider_Boolean_IsChatHeadsEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_orca_chatheads_annotations_IsChatHeadsEnabled__INJECTED_BY_TemplateInjector(injector);
  }
}
