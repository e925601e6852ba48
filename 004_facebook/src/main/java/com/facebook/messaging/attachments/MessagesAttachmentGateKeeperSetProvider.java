/*
 * Declares the three gatekeeper names the attachments code reads, returned as an immutable set so
 * callers cannot change it.
 */
package com.facebook.messaging.attachments;

import com.facebook.gk.GatekeeperSetProvider;
import com.google.common.collect.ImmutableSet;

import javax.inject.Inject;

public class MessagesAttachmentGateKeeperSetProvider implements GatekeeperSetProvider {

  @Inject
  public MessagesAttachmentGateKeeperSetProvider() {
  }

  @Override
  public final ImmutableSet<String> getGatekeepers() {
    return ImmutableSet.of(
        "android_messenger_show_video_size",
        "messenger_inline_video_playback_android",
        "android_messenger_inline_to_fullscreen_video");
  }

  private static MessagesAttachmentGateKeeperSetProvider createInstance() {
    return new MessagesAttachmentGateKeeperSetProvider();
  }

  /**
   * Creates a new instance on each call; the class holds no state, so separate instances behave
   * the same.
   */
  public static MessagesAttachmentGateKeeperSetProvider getInstance() {
    return createInstance();
  }
}
