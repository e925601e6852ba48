/*
 * Filter of type METERED_CONNECTION that passes when whether the active network is metered matches
 * the boolean in the filter value.
 */
package com.facebook.quickpromotion.filter;

import android.net.ConnectivityManager;
import android.support.v4.net.ConnectivityManagerCompat;

import com.facebook.quickpromotion.model.QuickPromotionDefinition;
import com.facebook.quickpromotion.model.QuickPromotionDefinition.ContextualFilter;
import com.facebook.quickpromotion.model.QuickPromotionDefinition.ContextualFilter.Type;
import com.google.common.base.Preconditions;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class IsMeteredConnectionFilter extends AbstractContextualFilterPredicate {

  private final ConnectivityManager connectivityManager;

  @Inject
  IsMeteredConnectionFilter(ConnectivityManager connectivityManager) {
    this.connectivityManager = connectivityManager;
  }

  @Override
  public boolean passes(@Nonnull QuickPromotionDefinition promotion,
      @Nonnull ContextualFilter filter) {
    Preconditions.checkNotNull(filter.value);
    // ConnectivityManagerCompat answers for the active network only; a value of "true" requires it
    // to be metered, while "false" or other non-null text requires it not to be, and null fails
    // the check above.
    return ConnectivityManagerCompat.isActiveNetworkMetered(connectivityManager) ==
      Boolean.parseBoolean(filter.value);
  }

  @Override
  public Type getType() {
    return Type.METERED_CONNECTION;
  }
}
