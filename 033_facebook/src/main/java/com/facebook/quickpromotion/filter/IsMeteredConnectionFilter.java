/*
 * Matches a contextual filter of type METERED_CONNECTION against whether the active network is
 * metered, as reported by the support library's ConnectivityManagerCompat. Each instance resolves
 * its ConnectivityManager from the injector once, and getInstance builds a new instance on each
 * call.
 */
package com.facebook.quickpromotion.filter;

import android.net.ConnectivityManager;
import android.support.v4.net.ConnectivityManagerCompat;

import com.facebook.common.android.ConnectivityManagerMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.quickpromotion.model.QuickPromotionDefinition;
import com.facebook.quickpromotion.model.QuickPromotionDefinition.ContextualFilter;
import com.facebook.quickpromotion.model.QuickPromotionDefinition.ContextualFilter.Type;
import com.google.common.base.Preconditions;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class IsMeteredConnectionFilter extends AbstractContextualFilterPredicate {

  private final ConnectivityManager connectivityManager;

  private static IsMeteredConnectionFilter createInstance(InjectorLike injector) {
    return new IsMeteredConnectionFilter(ConnectivityManagerMethodAutoProvider.getInstance(injector));
  }

  @Inject
  IsMeteredConnectionFilter(ConnectivityManager connectivityManager) {
    this.connectivityManager = connectivityManager;
  }

  public static IsMeteredConnectionFilter getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Override
  public boolean passesFilter(@Nonnull QuickPromotionDefinition promotion,
                                 @Nonnull ContextualFilter filter) {
    Preconditions.checkNotNull(filter.value);
    // The metered state is read fresh on each call. Value "true" passes only on a metered active
    // network, and "false" or any other string passes only on an unmetered one.
    return ConnectivityManagerCompat.isActiveNetworkMetered(connectivityManager)
        == Boolean.parseBoolean(filter.value);
  }

  @Override
  public Type getFilterType() {
    return Type.METERED_CONNECTION;
  }

}
