/*
 * Callback handed to the video length check. When applied it dismisses the edit dialog without
 * calling the fragment's Listener, so no cancel event is reported.
 */
package com.facebook.messaging.media.picking;

import com.google.common.base.Function;

class MessengerVideoEditDialogFragment$4 implements Function<Void, Void> {
  final MessengerVideoEditDialogFragment fragment;

  MessengerVideoEditDialogFragment$4(MessengerVideoEditDialogFragment messengerVideoEditDialogFragment) {
    this.fragment = messengerVideoEditDialogFragment;
  }

  @Override
  public Void apply(Void input) {
    this.fragment.dismiss();
    return null;
  }
}
