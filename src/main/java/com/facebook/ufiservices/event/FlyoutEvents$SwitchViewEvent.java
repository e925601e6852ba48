package com.facebook.ufiservices.event;

import com.facebook.ufiservices.flyout.UFIContentFragment;

/**
 * Asks the flyout to show another content fragment (a list of people, an edit history) in place
 * of the comments.
 */
public class FlyoutEvents$SwitchViewEvent extends FlyoutEvent {
  public final UFIContentFragment contentFragment;

  public FlyoutEvents$SwitchViewEvent(UFIContentFragment contentFragment) {
    this.contentFragment = contentFragment;
  }
}
