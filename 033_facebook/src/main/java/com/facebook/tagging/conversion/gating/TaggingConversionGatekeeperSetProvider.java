/*
 * Supplies a fixed, single-element set of gatekeeper names to whatever collects
 * GatekeeperSetProvider implementations; getInstance ignores the injector and builds a new
 * provider on each call.
 */
package com.facebook.tagging.conversion.gating;

import com.facebook.gk.GatekeeperSetProvider;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableSet;

import javax.inject.Inject;

public class TaggingConversionGatekeeperSetProvider implements GatekeeperSetProvider {
  private static TaggingConversionGatekeeperSetProvider createInstance(InjectorLike injectorLike) {
    return new TaggingConversionGatekeeperSetProvider();
  }

  @Inject
  public TaggingConversionGatekeeperSetProvider() {
  }

  public static TaggingConversionGatekeeperSetProvider getInstance(InjectorLike injectorLike) {
    return createInstance(injectorLike);
  }

  public ImmutableSet<String> getGatekeepers() {
    // The same one-name immutable set is returned on every call.
    return ImmutableSet.of("fbandroid_composer_tagging_badge");
  }
}
