/*
 * Supplies the Boolean that says whether delivery receipts are displayed. get() hands straight to
 * createValue(), which always resolves the value through the scope-unaware injector via the
 * gatekeeper auto provider's getInstance. When the provider was built with useScopeAwareInjector
 * true, that lookup is wrapped in enterScope/exitScope on the scope-aware injector captured at
 * construction.
 */
package com.facebook.messaging.deliveryreceipt;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

/**
 * Provider wrapper for the delivery receipt display flag. It keeps no result, so each get() reads the gatekeeper
 * again.
 */
public class Provider_Boolean_IsDisplayOfDeliveryReceiptsEnabledGatekeeperAutoProvider__java_lang_Boolean__com_facebook_messaging_deliveryreceipt_IsDisplayOfDeliveryReceiptsEnabled__INJECTED_BY_TemplateInjector implements Provider<Boolean> {
  private final InjectorLike injector;
  /**
   * Set only at construction and null when useScopeAwareInjector was false; createValue() tests
   * this null to decide whether to enter a scope.
   */
  @Nullable private final ScopeAwareInjector scopeAwareInjector;

  @Override
  public Boolean get() {
    return createValue();
  }

  Provider_Boolean_IsDisplayOfDeliveryReceiptsEnabledGatekeeperAutoProvider__java_lang_Boolean__com_facebook_messaging_deliveryreceipt_IsDisplayOfDeliveryReceiptsEnabled__INJECTED_BY_TemplateInjector(InjectorLike injector, boolean useScopeAwareInjector) {
    this.injector = injector;
    if (useScopeAwareInjector) {
      this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
    } else {
      this.scopeAwareInjector = null;
    }
  }

  public Boolean createValue() {
    ScopeUnawareInjector injector = this.injector.getInjector().getScopeUnawareInjector();
    if (this.scopeAwareInjector != null) {
      // enterScope hands back the scope that was active before; the finally block restores it even
      // if getInstance throws, so a failing lookup never leaves the injector in the entered scope.
      Object previousScope = this.scopeAwareInjector.enterScope();
      try {
        return Boolean_IsDisplayOfDeliveryReceiptsEnabledGatekeeperAutoProvider.getInstance(injector);
      } finally {
        this.scopeAwareInjector.exitScope(previousScope);
      }
    }
    return Boolean_IsDisplayOfDeliveryReceiptsEnabledGatekeeperAutoProvider.getInstance(injector);
  }
}
