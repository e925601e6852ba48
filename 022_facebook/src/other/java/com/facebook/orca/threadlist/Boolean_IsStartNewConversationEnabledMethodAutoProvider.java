/*
 * Works out whether starting a new conversation is enabled by reading the FbAppType instance and
 * passing it to ThreadListModule.isStartNewConversationEnabled. The instance path (provide,
 * isEnabled) uses this provider's own getInstance, while the static path (isEnabledFor,
 * resolveEnabled) uses an injector passed in.
 */
package com.facebook.orca.threadlist;

import com.facebook.config.application.FbAppType;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

public final class Boolean_IsStartNewConversationEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
  @Override
  public Object provide() {
    return isEnabled();
  }

  private static Boolean resolveEnabled(InjectorLike injector) {
    return ThreadListModule.isStartNewConversationEnabled((FbAppType) injector.getInstance(FbAppType.class));
  }

  public Boolean isEnabled() {
    return ThreadListModule.isStartNewConversationEnabled((FbAppType) getInstance(FbAppType.class));
  }
  public static Boolean isEnabledFor(InjectorLike injector) {
    return resolveEnabled(injector);
  }
  public static Provider<Boolean> createProvider(InjectorLike injector) {
    // Passing false means the returned provider never enters a scope and calls isEnabledFor
    // directly.
    return new Provider_Boolean_IsStartNewConversationEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_annotations_IsStartNewConversationEnabled__INJECTED_BY_TemplateInjector(injector, false);
  }

}
