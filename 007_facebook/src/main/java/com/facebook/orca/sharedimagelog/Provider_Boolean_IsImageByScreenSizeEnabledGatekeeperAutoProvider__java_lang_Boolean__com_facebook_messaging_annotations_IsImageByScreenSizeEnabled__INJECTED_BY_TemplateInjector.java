/*
 * Provides the screen-size image flag as a Boolean by calling
 * Boolean_IsImageByScreenSizeEnabledGatekeeperAutoProvider.isImageByScreenSizeEnabled with the
 * scope-unaware injector on every get, so nothing is cached in this class.
 */
package com.facebook.orca.sharedimagelog;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_Boolean_IsImageByScreenSizeEnabledGatekeeperAutoProvider__java_lang_Boolean__com_facebook_messaging_annotations_IsImageByScreenSizeEnabled__INJECTED_BY_TemplateInjector implements Provider<Boolean> {
  private final InjectorLike injector;
  @Nullable private final ScopeAwareInjector scopeAwareInjector;

  @Override
  public final Boolean get() {
    return getValue();
  }
  

  Provider_Boolean_IsImageByScreenSizeEnabledGatekeeperAutoProvider__java_lang_Boolean__com_facebook_messaging_annotations_IsImageByScreenSizeEnabled__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
    
    this.scopeAwareInjector = null;
  }

  private Boolean getValue() {
    // The scope-unaware injector is taken from the wrapped injector afresh on each call.
    ScopeUnawareInjector unscopedInjector = injector.getInjector().getScopeUnawareInjector();
    Boolean value;
    // With a scope-aware injector, the lookup runs inside its scope, and the finally block
    // restores the previous scope even if the lookup throws; the constructor leaves the field
    // null, so the plain call below is the branch taken.
    if (scopeAwareInjector != null) {
      Object previousScope = scopeAwareInjector.enterScope();
      try {
        value = Boolean_IsImageByScreenSizeEnabledGatekeeperAutoProvider.isImageByScreenSizeEnabled(unscopedInjector);
            } finally {
              scopeAwareInjector.exitScope(previousScope);
            }
    } else {
      value = Boolean_IsImageByScreenSizeEnabledGatekeeperAutoProvider.isImageByScreenSizeEnabled(unscopedInjector);
        }
    return value;
  }
}
