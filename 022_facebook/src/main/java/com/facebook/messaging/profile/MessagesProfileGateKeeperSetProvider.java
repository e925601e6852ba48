/*
 * Declares one gatekeeper name, "messenger_profile_image_webp_android", as a one-element immutable
 * set; provide builds a new, stateless instance each call.
 */
package com.facebook.messaging.profile;

import com.facebook.gk.GatekeeperSetProvider;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableSet;

import javax.inject.Inject;

public class MessagesProfileGateKeeperSetProvider implements GatekeeperSetProvider {
  /**
   * The injector argument is ignored, since the instance needs no dependencies.
   */
  public static MessagesProfileGateKeeperSetProvider provide(InjectorLike injector) {
    return newInstance(injector);
  }

  private static MessagesProfileGateKeeperSetProvider newInstance(InjectorLike injector) {
    return new MessagesProfileGateKeeperSetProvider();
  }

  @Inject
  public MessagesProfileGateKeeperSetProvider() {
  }

  @Override
  public ImmutableSet<String> getGatekeepers() {
    return ImmutableSet.of("messenger_profile_image_webp_android");
  }
}
