/*
 * Defers creating a CheckinWifiDataHandler until the first get or getOrCreate call, then returns
 * that same handler on every later call. The constructor records the scope that is current when it
 * runs. Creation re-enters that scope, so the handler is built in the scope where the wrapper was
 * made.
 */
package com.facebook.places.wifi;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_CheckinWifiDataHandler__com_facebook_places_wifi_CheckinWifiDataHandler__INJECTED_BY_TemplateInjector
      implements Lazy<CheckinWifiDataHandler> {

  private CheckinWifiDataHandler instance;

  private final InjectorLike injector;

  // Cleared once the instance has been created.
  @Nullable
  private volatile ScopeAwareInjector scopeAwareInjector;

  /**
   * Scope current when this wrapper was constructed; it is re-entered around creation.
   */
  private final byte scopeId;

  @Override
  public CheckinWifiDataHandler get() {
    return this.getOrCreate();
  }

  public Lazy_CheckinWifiDataHandler__com_facebook_places_wifi_CheckinWifiDataHandler__INJECTED_BY_TemplateInjector(
      InjectorLike injector) {
    this.scopeAwareInjector = injector.getApplicationInjector().getScopeAwareInjector();
    this.scopeId = ScopeSet.get().getScope();
    this.injector = injector;
  }

  public CheckinWifiDataHandler getOrCreate() {
    ScopeSet oldScopes = null;
    Object scopeEnterToken = null;
    // Double-checked: the volatile scopeAwareInjector also serves as the not-yet-created flag.
    // Instance is written before the flag is set to null, so a thread that reads null also sees
    // the instance without locking.
    if (scopeAwareInjector != null) {
      synchronized (this) {
        if (scopeAwareInjector != null) {
          ScopeUnawareInjector scopeUnawareInjector = injector.getApplicationInjector().getScopeUnawareInjector();
          ScopeAwareInjector tempScopeAwareInjector = scopeAwareInjector;
          oldScopes = ScopeSet.get();
          byte curScopeId = oldScopes.enterScope(scopeId);
          scopeEnterToken = tempScopeAwareInjector.enterScope();
          try {
            instance = CheckinWifiDataHandler.getInstance(scopeUnawareInjector);
            // Cleared only after creation succeeds. If getInstance throws, the flag stays set and
            // the next call tries again.
            scopeAwareInjector = null;
          }
          finally {
            tempScopeAwareInjector.exitScope(scopeEnterToken);
            oldScopes.exitScope(curScopeId);
          }
        }
      }
    }
    return instance;
  }
}
