/*
 * Supplies the global notification preference flag from
 * MessagesNotificationModule.isGlobalNotificationPreferenceEnabled(), which takes no inputs. get()
 * and the static getGlobalNotificationPreferenceEnabled() reach it through two identical private
 * helpers, and each call reads it again.
 */
package com.facebook.orca.notify;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

public final class Boolean_IsGlobalNotificationPreferenceEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
  @Override
  public final java.lang.Boolean get() {
    return getNotificationValue();
  }

  private static java.lang.Boolean getNotificationValue() {
    return MessagesNotificationModule.isGlobalNotificationPreferenceEnabled();
  }

  private static java.lang.Boolean createNotificationValue() {
    return MessagesNotificationModule.isGlobalNotificationPreferenceEnabled();
  }

  public static java.lang.Boolean getGlobalNotificationPreferenceEnabled() {
    return createNotificationValue();
  }

  /**
   * The injector goes only to the generated Provider wrapper; the value itself does not depend on
   * it.
   */
  public static Provider<java.lang.Boolean> createProvider(InjectorLike injector) {
    return new Provider_Boolean_IsGlobalNotificationPreferenceEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_annotations_IsGlobalNotificationPreferenceEnabled__INJECTED_BY_TemplateInjector(injector);
  }
}
