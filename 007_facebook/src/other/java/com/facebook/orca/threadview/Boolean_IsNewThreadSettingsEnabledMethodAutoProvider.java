/*
 * Answers whether the new thread settings are enabled by passing the neue-mode value and the
 * gatekeeper utility to ThreadViewModule. The same lookup is offered through get on an injected
 * instance, through a static call on any injector, and as a Provider that can be read later.
 */
package com.facebook.orca.threadview;

import com.facebook.gk.GatekeeperUtil;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.orca.neue.Boolean_IsNeueModeEnabledMethodAutoProvider;

import javax.inject.Provider;

/**
 * Supplies whether the new thread settings are enabled, either as a provider or through a static lookup.
 */
public final class Boolean_IsNewThreadSettingsEnabledMethodAutoProvider
  extends AbstractProvider<Boolean>
{
  @Override
  public final Boolean get()
  {
    return isEnabled();
  }

  /**
   * Static form of the lookup, using a caller-supplied injector instead of this provider.
   */
  private static Boolean computeEnabled(InjectorLike injector)
  {
    return ThreadViewModule.provideIsNewThreadSettingsEnabled(
          (Boolean)Boolean_IsNeueModeEnabledMethodAutoProvider.getInstance(injector),
          (GatekeeperUtil)GatekeeperUtil.getInstance(injector)
        );
  }

  /**
   * Resolves the neue-mode value to a Boolean before the call, so the result reflects that value
   * at lookup time.
   */
  private Boolean isEnabled()
  {
    return ThreadViewModule.provideIsNewThreadSettingsEnabled(
          (Boolean)Boolean_IsNeueModeEnabledMethodAutoProvider.getInstance(this),
          (GatekeeperUtil)GatekeeperUtil.getInstance(this)
        );
  }

  public static Boolean getEnabled(InjectorLike injector)
  {
    return computeEnabled(injector);
  }

  /**
   * Returns a generated provider bound to the injector, which defers the lookup until it is read.
   */
  public static Provider<Boolean> getProvider(final InjectorLike injector)
  {
    return new Provider_Boolean_IsNewThreadSettingsEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_annotations_IsNewThreadSettingsEnabled__INJECTED_BY_TemplateInjector(injector);
  }
}
