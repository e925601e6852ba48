/*
 * Resolves whether starting a new conversation is enabled by passing the injected FbAppType to
 * ThreadListModule.isStartNewConversationEnabled. Both the instance get() and the static create
 * path compute the result on each call, without caching.
 */
package com.facebook.orca.threadlist;

import com.facebook.config.application.FbAppType;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

public final class Boolean_IsStartNewConversationEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
  /**
   * Uses this provider's own getInstance, whereas createInstance reads from the injector it is
   * given.
   */
  public final Boolean get() {
    return ThreadListModule.isStartNewConversationEnabled((FbAppType) getInstance(FbAppType.class));
  }
  private static Boolean createInstance(InjectorLike injector) {
    return ThreadListModule.isStartNewConversationEnabled((FbAppType) injector.getInstance(FbAppType.class));
  }

  public static Boolean create(InjectorLike injector) {
    return createInstance(injector);
  }

  public static Provider<Boolean> createProvider(InjectorLike injector) {
    return new Provider_Boolean_IsStartNewConversationEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_annotations_IsStartNewConversationEnabled__INJECTED_BY_TemplateInjector(injector);
  }
}
