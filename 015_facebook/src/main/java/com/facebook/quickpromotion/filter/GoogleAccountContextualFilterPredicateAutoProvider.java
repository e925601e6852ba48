/*
 * Creates a new GoogleAccountContextualFilterPredicate on each call, passing the Android
 * AccountManager obtained through the inherited getInstance.
 */
package com.facebook.quickpromotion.filter;

import android.accounts.AccountManager;

import com.facebook.inject.AbstractProvider;

public final class GoogleAccountContextualFilterPredicateAutoProvider extends AbstractProvider<GoogleAccountContextualFilterPredicate> {
  @Override
  public Object provide() {
    return createInstance();
  }

  public GoogleAccountContextualFilterPredicate createInstance() {
    return new GoogleAccountContextualFilterPredicate(getInstance(AccountManager.class));
  }
}
