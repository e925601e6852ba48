/*
 * Builds an ActionBarFragmentOverrider on each get(), giving it only the injector's set of
 * ActionBarIntentRewriter bindings.
 */
package com.facebook.actionbar;

import com.facebook.inject.AbstractProvider;

public final class ActionBarFragmentOverriderAutoProvider extends AbstractProvider<ActionBarFragmentOverrider> {
  @Override
  public ActionBarFragmentOverrider get() {
    return createOverrider();
  }

  public ActionBarFragmentOverrider createOverrider() {
    return new ActionBarFragmentOverrider(getSet(ActionBarIntentRewriter.class));
  }
}
