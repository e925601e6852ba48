/*
 * Filter of type GOOGLE_ACCOUNT_AVAILABLE that passes when whether the device has an account of
 * the "com.google" type matches the boolean in the filter value.
 */
package com.facebook.quickpromotion.filter;

import android.accounts.AccountManager;

import com.facebook.quickpromotion.model.QuickPromotionDefinition;
import com.facebook.quickpromotion.model.QuickPromotionDefinition.ContextualFilter;
import com.facebook.quickpromotion.model.QuickPromotionDefinition.ContextualFilter.Type;
import com.google.common.base.Preconditions;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class GoogleAccountContextualFilterPredicate extends AbstractContextualFilterPredicate {

  private AccountManager accountManager;

  @Inject
  public GoogleAccountContextualFilterPredicate(AccountManager accountManager) {
    this.accountManager = accountManager;
  }

  @Override
  public boolean passes(@Nonnull QuickPromotionDefinition promotion,
      @Nonnull ContextualFilter filter) {
    Preconditions.checkNotNull(filter.value);
    // A value of "true" in any case requires at least one such account; "false" or any other
    // non-null text requires none; a null value throws NullPointerException at the check above.
    return (hasGoogleAccount() == Boolean.parseBoolean(filter.value));
  }

  @Override
  public Type getType() {
    return Type.GOOGLE_ACCOUNT_AVAILABLE;
  }

  /**
   * Any number of matching accounts above zero counts as present.
   */
  private boolean hasGoogleAccount() {
    return accountManager.getAccountsByType("com.google").length > 0;
  }
}
