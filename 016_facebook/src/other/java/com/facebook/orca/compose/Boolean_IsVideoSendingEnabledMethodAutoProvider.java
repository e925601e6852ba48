/*
 * Decides whether video sending is enabled by handing a MessagesVideoGatekeeperLogic instance to
 * ComposeModule.isVideoSendingEnabled.
 */
package com.facebook.orca.compose;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

public final class Boolean_IsVideoSendingEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
  @Override
  public Object createInstance() {
      // createInstance is declared to return Object and yields the Boolean from
      // provideIsVideoSendingEnabled.
      return provideIsVideoSendingEnabled();
  }

  private static Boolean resolveIsVideoSendingEnabled(InjectorLike injector) {
    // MessagesVideoGatekeeperLogic is looked up through its own static getInstance rather than the
    // injector's getInstance. provideIsVideoSendingEnabled uses the same form, passing this.
    return ComposeModule.isVideoSendingEnabled((MessagesVideoGatekeeperLogic) MessagesVideoGatekeeperLogic.getInstance(injector));
  }

  public Boolean provideIsVideoSendingEnabled() {
    return ComposeModule.isVideoSendingEnabled((MessagesVideoGatekeeperLogic) MessagesVideoGatekeeperLogic.getInstance(this));
  }

  public static Boolean getIsVideoSendingEnabled(InjectorLike injector) {
      return resolveIsVideoSendingEnabled(injector);
  }

  public static Provider<Boolean> getIsVideoSendingEnabledProvider(InjectorLike injector) {
    return (Provider) new Provider_Boolean_IsVideoSendingEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_orca_compose_annotations_IsVideoSendingEnabled__INJECTED_BY_TemplateInjector(injector, false);
  }
}
