/*
 * Callback handed to the video length check. When applied it only calls finish, so this path sets
 * no result of its own.
 */
package com.facebook.messaging.media.picking;

import com.google.common.base.Function;

class MessengerVideoEditActivity$4 implements Function<Void, Void> {
  final MessengerVideoEditActivity activity;

  MessengerVideoEditActivity$4(MessengerVideoEditActivity messengerVideoEditActivity) {
    this.activity = messengerVideoEditActivity;
  }

  @Override
  public Void apply(Void input) {
    this.activity.finish();
    return null;
  }
}
