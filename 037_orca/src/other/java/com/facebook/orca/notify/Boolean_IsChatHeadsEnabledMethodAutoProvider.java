/*
 * Returns the chat heads flag from MessagesNotificationModule.isChatHeadsEnabled. get() and the
 * static getChatHeadsEnabled both make that one call and store nothing. createProvider wraps the
 * injector in a generated Provider for callers that want the value on demand.
 */
package com.facebook.orca.notify;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

public final class Boolean_IsChatHeadsEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
  @Override
  public final Boolean get() {
    return loadChatHeadsEnabled();
  }

  private static Boolean loadChatHeadsEnabled() {
    return MessagesNotificationModule.isChatHeadsEnabled();
  }

  private static Boolean computeChatHeadsEnabled() {
    return MessagesNotificationModule.isChatHeadsEnabled();
  }

  public static Boolean getChatHeadsEnabled() {
    return computeChatHeadsEnabled();
  }

  public static Provider<Boolean> createProvider(InjectorLike injector) {
    return new Provider_Boolean_IsChatHeadsEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_orca_chatheads_annotations_IsChatHeadsEnabled__INJECTED_BY_TemplateInjector(
        injector);
  }
}
