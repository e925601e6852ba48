/*
 * Builds an ActionBarActivityOverrider on each get(), using the injector's set of
 * ActionBarIntentRewriter bindings and an ActionBarMenuKeyActivityHackOverrider instance.
 */
package com.facebook.actionbar;

import com.facebook.inject.AbstractProvider;

public final class ActionBarActivityOverriderAutoProvider extends AbstractProvider<ActionBarActivityOverrider> {
  @Override
  public ActionBarActivityOverrider get() {
    return createOverrider();
  }

  public ActionBarActivityOverrider createOverrider() {
    return new ActionBarActivityOverrider(getSet(ActionBarIntentRewriter.class), getInstance(ActionBarMenuKeyActivityHackOverrider.class));
  }
}
