/*
 * Supplies an OmnistoreMqttTopicsSetProvider for lazy or provider-style injection through that
 * class's static factory. get() first asks the factory with a null injector and returns that
 * result when it is non-null. Otherwise it fetches the scope-unaware injector and calls the
 * factory again. The scopeAware flag given to the constructor decides whether that second call
 * runs inside an entered scope.
 */
package com.facebook.omnistore.mqtt;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_OmnistoreMqttTopicsSetProvider__com_facebook_omnistore_mqtt_OmnistoreMqttTopicsSetProvider__INJECTED_BY_TemplateInjector
  implements Lazy<OmnistoreMqttTopicsSetProvider>, Provider<OmnistoreMqttTopicsSetProvider>
{
  private final InjectorLike injector;

  /**
   * Null when the object was built with scopeAware false; get() then calls the factory directly
   * without entering a scope.
   */
  @Nullable
  private final ScopeAwareInjector scopeAwareInjectorTemplate;

  Provider_OmnistoreMqttTopicsSetProvider__com_facebook_omnistore_mqtt_OmnistoreMqttTopicsSetProvider__INJECTED_BY_TemplateInjector(InjectorLike injector, boolean scopeAware)
  {
    this.injector = injector;
    if (scopeAware)
    {
      // Captured once here, so every later get() enters scopes on the same scope-aware injector.
      this.scopeAwareInjectorTemplate = this.injector.getInjector().getScopeAwareInjector();
      return;
    }
    this.scopeAwareInjectorTemplate = null;
  }

  @Override
  public OmnistoreMqttTopicsSetProvider get()
  {
    OmnistoreMqttTopicsSetProvider provider = OmnistoreMqttTopicsSetProvider.getInstance__com_facebook_omnistore_mqtt_OmnistoreMqttTopicsSetProvider__INJECTED_BY_TemplateInjector(null);
    if (provider == null)
    {
      ScopeUnawareInjector scopeUnawareInjector = this.injector.getInjector().getScopeUnawareInjector();
      if (this.scopeAwareInjectorTemplate != null)
      {
        // The token from enterScope must be handed back to exitScope so the scope entered here is
        // the one that gets left.
        Object scopeToken = this.scopeAwareInjectorTemplate.enterScope();
        try
        {
          provider = OmnistoreMqttTopicsSetProvider.getInstance__com_facebook_omnistore_mqtt_OmnistoreMqttTopicsSetProvider__INJECTED_BY_TemplateInjector(scopeUnawareInjector);
        }
        finally
        {
          // In a finally block so the scope is left even when the factory throws.
          this.scopeAwareInjectorTemplate.exitScope(scopeToken);
        }
      }
      else
      {
        provider = OmnistoreMqttTopicsSetProvider.getInstance__com_facebook_omnistore_mqtt_OmnistoreMqttTopicsSetProvider__INJECTED_BY_TemplateInjector(scopeUnawareInjector);
      }
    }
    return provider;
  }
}
