/*
 * Creates a new GooglePlayContextualFilterPredicate on each call, passing the
 * GooglePlayIntentHelper obtained through the inherited getInstance.
 */
package com.facebook.quickpromotion.filter;

import com.facebook.common.market.GooglePlayIntentHelper;
import com.facebook.inject.AbstractProvider;

public final class GooglePlayContextualFilterPredicateAutoProvider extends AbstractProvider<GooglePlayContextualFilterPredicate> {
  @Override
  public Object provide() {
    return createInstance();
  }

  public GooglePlayContextualFilterPredicate createInstance() {
    return new GooglePlayContextualFilterPredicate(getInstance(GooglePlayIntentHelper.class));
  }
}
