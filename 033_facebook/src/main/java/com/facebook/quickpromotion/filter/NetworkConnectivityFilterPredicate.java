/*
 * Passes a contextual filter of type NETWORK_CONNECTIVITY when the network manager's connected
 * state equals the filter's boolean value. It is a singleton: getInstance lazily builds one
 * instance under the class lock, inside singleton scopes, and returns that same instance
 * afterwards. All callers therefore share one FbNetworkManager.
 */
package com.facebook.quickpromotion.filter;

import com.facebook.common.hardware.FbNetworkManager;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.quickpromotion.model.QuickPromotionDefinition;
import com.facebook.quickpromotion.model.QuickPromotionDefinition.ContextualFilter;
import com.facebook.quickpromotion.model.QuickPromotionDefinition.ContextualFilter.Type;
import com.google.common.base.Preconditions;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class NetworkConnectivityFilterPredicate extends AbstractContextualFilterPredicate {

  private final FbNetworkManager networkManager;

  private static NetworkConnectivityFilterPredicate createInstance(InjectorLike injectorLike) {
    return new NetworkConnectivityFilterPredicate(FbNetworkManager.getInstance(injectorLike));
  }

  @Inject
  public NetworkConnectivityFilterPredicate(FbNetworkManager networkManager) {
    this.networkManager = networkManager;
  }

  @Override
  public boolean passesFilter(@Nonnull QuickPromotionDefinition promotion,
                   @Nonnull ContextualFilter filter) {
    Preconditions.checkNotNull(filter.value);
    // Connectivity is queried on every call rather than at construction, so the one shared
    // instance reflects the current state. Value "true" passes only when the manager reports
    // connected.
    return networkManager.isConnected() == Boolean.parseBoolean(filter.value);
  }

  /**
   * Set once by getInstance and then returned to every caller.
   */
  private static NetworkConnectivityFilterPredicate instance;

  /**
   * A null injector before the first creation yields null. After creation, any injector, including
   * null, gets the existing instance.
   */
  public static NetworkConnectivityFilterPredicate getInstance(@Nullable InjectorLike injector) {
    synchronized (NetworkConnectivityFilterPredicate.class) {
      if (instance == null && injector != null) {
        // The code enters the thread's singleton scope and the injector's SingletonScope before
        // createInstance and leaves them in finally blocks in reverse order. This keeps scope
        // state balanced even if construction throws. If it fails, instance stays null and a later
        // call tries again.
        ScopeSet $scopeSet = ScopeSet.get();
        byte previousScope =
            $scopeSet.enterSingletonScope();
        try {
          SingletonScope $singletonScope =
              injector.getInstance(SingletonScope.class);
          InjectorThreadStack $stack = $singletonScope.enterScope();
          try {
            instance = createInstance(injector.getScopeAwareInjector());
          } finally {
            $singletonScope.exitScope($stack);
          }
        } finally {
          $scopeSet.exitScope(previousScope);
        }
      }
    }
    return instance;
  }

  @Override
  public Type getFilterType() {
    return Type.NETWORK_CONNECTIVITY;
  }
}
