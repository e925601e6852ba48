/*
 * Supplies the start-new-conversation flag by looking up the FbAppType and passing it to
 * ThreadListModule.provideIsStartNewConversationEnabled. get() resolves the app type through this
 * provider's own injector, while the static provide resolves it from the injector it is given.
 * getProvider wraps an injector in a Provider that calls provide on each get.
 */
package com.facebook.orca.threadlist;

import com.facebook.config.application.FbAppType;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

public final class Boolean_IsStartNewConversationEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
  public final Boolean get() {
    return provideStartNewConversationEnabled();
  }

  private static Boolean provideFromInjector(InjectorLike injector) {
    return ThreadListModule.provideIsStartNewConversationEnabled((FbAppType) injector.getInstance(FbAppType.class));
  }

  private Boolean provideStartNewConversationEnabled() {
    return ThreadListModule.provideIsStartNewConversationEnabled((FbAppType) getInstance(FbAppType.class));
  }

  public static Boolean provide(InjectorLike injector) {
    return provideFromInjector(injector);
  }

  /**
   * The returned provider computes the flag again on every get(); nothing is cached.
   */
  public static Provider<Boolean> getProvider(InjectorLike injector) {
    return new Provider_Boolean_IsStartNewConversationEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_annotations_IsStartNewConversationEnabled__INJECTED_BY_TemplateInjector(injector);
  }
}
