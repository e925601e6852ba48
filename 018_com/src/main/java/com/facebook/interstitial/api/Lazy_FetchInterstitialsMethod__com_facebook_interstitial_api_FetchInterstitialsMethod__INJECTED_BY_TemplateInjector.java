/*
 * Defers building a FetchInterstitialsMethod until the first get and returns that same instance
 * afterwards. The constructor records the scope-aware injector and the current scope key. The
 * first get re-enters that scope, builds the method through the scope-unaware injector, and clears
 * scopeAwareInjector, which doubles as the "not yet built" flag.
 */
package com.facebook.interstitial.api;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_FetchInterstitialsMethod__com_facebook_interstitial_api_FetchInterstitialsMethod__INJECTED_BY_TemplateInjector implements Lazy<FetchInterstitialsMethod> {
  private FetchInterstitialsMethod instance;
  
  private final InjectorLike injector;
  
  @Nullable
  private volatile ScopeAwareInjector scopeAwareInjector;
  
  private final byte scopeSetKey;
  
  public Object getUntyped() {
    return get();
  }
  
  public Lazy_FetchInterstitialsMethod__com_facebook_interstitial_api_FetchInterstitialsMethod__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
    scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
    scopeSetKey = ScopeSet.get().getScope();
  }
  
  @Override
public FetchInterstitialsMethod get() {
    // Double-checked locking: the volatile read skips the lock once the instance is built, and the
    // second check inside the lock stops concurrent callers from building it twice. instance is
    // written before the volatile field is cleared, so a thread that sees null also sees the
    // instance.
    if (scopeAwareInjector != null) {
      synchronized (this) {
        if (scopeAwareInjector != null) {
          ScopeUnawareInjector unawareInjector = injector.getInjector().getScopeUnawareInjector();
          ScopeAwareInjector scopeAware = this.scopeAwareInjector;
          ScopeSet set = ScopeSet.get();
          byte k = set.enterScope(scopeSetKey);
          Object scopeAwareLookup = scopeAware.enterScope();
          try {
            instance = FetchInterstitialsMethod.getInstance(unawareInjector);
            // The flag is cleared only after construction succeeds, so if getInstance throws, the
            // next get tries again.
            scopeAwareInjector = null;
          } finally {
            // Both scopes are exited in reverse order of entry, even when construction throws.
            scopeAware.exitScope(scopeAwareLookup);
            set.exitScope(k);
          }
        }
      }
    }
    return instance;
  }
}
