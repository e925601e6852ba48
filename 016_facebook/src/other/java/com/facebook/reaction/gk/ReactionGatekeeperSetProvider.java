/*
 * Supplies the fixed set of gatekeeper names checked for the reaction feature, obtained through
 * the injector or by plain construction.
 */
package com.facebook.reaction.gk;

import com.facebook.gk.GatekeeperSetProvider;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableSet;

import javax.inject.Inject;

public class ReactionGatekeeperSetProvider implements GatekeeperSetProvider {
  public static ReactionGatekeeperSetProvider getInstance(InjectorLike injector) {
    return create(injector);
  }

  @Inject
  public ReactionGatekeeperSetProvider() {
  }

  /**
   * Every call returns the same two names in an immutable set.
   */
  public ImmutableSet<String> getGatekeepers() {
    return ImmutableSet.of("reaction_android_groups", "reaction_android_mentions");
  }

  private static ReactionGatekeeperSetProvider create(InjectorLike injector) {
    return new ReactionGatekeeperSetProvider();
  }
}
