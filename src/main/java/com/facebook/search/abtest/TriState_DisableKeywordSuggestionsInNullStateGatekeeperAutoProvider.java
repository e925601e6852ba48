/*
 * Exposes one gatekeeper's TriState in three ways, the get() of this provider, the static
 * getInstance for any injector, and a Provider bound to an injector. All three end in getInstance,
 * so none of them caches the value.
 */
package com.facebook.search.abtest;

import com.facebook.common.util.TriState;
import com.facebook.gk.GatekeeperUtil;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.search.abtest.gk.SearchGatekeeperSetProvider;

import javax.inject.Provider;

/**
 * Whether the null state of search leaves out keyword suggestions, as a TriState read from GatekeeperUtil on every get().
 */
public class TriState_DisableKeywordSuggestionsInNullStateGatekeeperAutoProvider extends AbstractProvider<TriState> {
  @Override
  public final TriState get() {
    // This provider is itself an InjectorLike, so it serves as the injector for the lookup.
    return getInstance(this);
  }

  public static TriState getInstance(InjectorLike injector) {
    return GatekeeperUtil.getInstance(injector)
        .getTriState(SearchGatekeeperSetProvider.disableKeywordSuggestionsInNullStateGatekeeper);
  }

  public static Provider<TriState> getProvider(final InjectorLike injector) {
    return new Provider<TriState>() {
      @Override
      public TriState get() {
        return getInstance(injector);
      }
    };
  }
}
