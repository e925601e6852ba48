/*
 * Passes a contextual filter when the device's having at least one account of type com.google
 * matches the filter's boolean value. createInstance takes the AccountManager from the injector,
 * and each getInstance call builds a new unscoped predicate. The account lookup runs on every
 * passesFilter call and is not cached.
 */
package com.facebook.quickpromotion.filter;

import android.accounts.AccountManager;

import com.facebook.common.android.AccountManagerMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.quickpromotion.model.QuickPromotionDefinition;
import com.facebook.quickpromotion.model.QuickPromotionDefinition.ContextualFilter;
import com.facebook.quickpromotion.model.QuickPromotionDefinition.ContextualFilter.Type;
import com.google.common.base.Preconditions;

import javax.annotation.Nonnull;
import javax.inject.Inject;

/**
 * A non-scoped class that checks a Google account is configured.
 */
public class GoogleAccountContextualFilterPredicate extends AbstractContextualFilterPredicate {

  private AccountManager accountManager;

  private static GoogleAccountContextualFilterPredicate createInstance(InjectorLike injectorLike) {
    return new GoogleAccountContextualFilterPredicate(AccountManagerMethodAutoProvider.getInstance(injectorLike));
  }

  public static GoogleAccountContextualFilterPredicate getInstance(InjectorLike injectorLike) {
    return createInstance(injectorLike);
  }

  @Inject
  public GoogleAccountContextualFilterPredicate(AccountManager accountManager) {
    this.accountManager = accountManager;
  }

  @Override
  public boolean passesFilter(@Nonnull QuickPromotionDefinition promotion,
                   @Nonnull ContextualFilter filter) {
    Preconditions.checkNotNull(filter.value);
    // Value "true" passes only when such an account exists, while "false" or any other string that
    // is not "true" passes only when none exists.
    return hasGoogleAccount() == Boolean.parseBoolean(filter.value);
  }

  @Override
  public Type getFilterType() {
    return Type.GOOGLE_ACCOUNT_AVAILABLE;
  }

  private boolean hasGoogleAccount() {
    // Any account of this type counts, and an empty array means none.
    return accountManager.getAccountsByType("com.google").length > 0;
  }

}
