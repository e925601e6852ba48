package com.facebook.ufiservices.flyout;

import com.facebook.ufiservices.event.FlyoutEvents$SwitchViewEvent;
import com.facebook.ufiservices.event.FlyoutEvents$SwitchViewEventSubscriber;

/**
 * Shows the content fragment the event names in the flyout's container, in place of this one.
 */
class BaseUFIFragment$SwitchViewEventSubscriber extends FlyoutEvents$SwitchViewEventSubscriber {
  final BaseUFIFragment fragment;

  BaseUFIFragment$SwitchViewEventSubscriber(BaseUFIFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onEvent(FlyoutEvents$SwitchViewEvent event) {
    if (event != null && event.contentFragment != null && fragment.containerFragment != null) {
      fragment.containerFragment.setContentFragment(event.contentFragment);
    }
  }
}
