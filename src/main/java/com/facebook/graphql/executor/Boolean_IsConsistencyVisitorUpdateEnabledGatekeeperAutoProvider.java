/*
 * Reads one gatekeeper, named by a constant of GraphQLQueryExecutorModule, as a Boolean; get() and
 * each Provider from getProvider() both go through getInstance, so every call asks GatekeeperUtil
 * again rather than keeping a value.
 */
package com.facebook.graphql.executor;

import com.facebook.gk.GatekeeperUtil;
import com.facebook.gk.GkPrefKeys;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

/**
 * The gatekeeper of copy-on-write cache visitors, on while unset.
 */
public class Boolean_IsConsistencyVisitorUpdateEnabledGatekeeperAutoProvider
    extends AbstractProvider<Boolean> {

  @Override
  public Boolean get() {
    // Passes itself as the InjectorLike, so GatekeeperUtil is looked up through this provider's
    // own injector.
    return getInstance(this);
  }

  public static Boolean getInstance(InjectorLike injector) {
    return GatekeeperUtil.getInstance(injector).isEnabled(
        GkPrefKeys.forGatekeeper(GraphQLQueryExecutorModule.CONSISTENCY_VISITOR_UPDATE_GATEKEEPER),
        true);
  }

  /**
   * Reads the gatekeeper anew on every get().
   */
  public static Provider<Boolean> getProvider(final InjectorLike injector) {
    return new Provider<Boolean>() {
      @Override
      public Boolean get() {
        return getInstance(injector);
      }
    };
  }
}
