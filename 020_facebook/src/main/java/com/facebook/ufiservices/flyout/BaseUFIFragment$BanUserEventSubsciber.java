/*
 * Forwards ban-user events from the flyout event bus to the owning fragment, passing along the
 * user ID and the comment the event carries.
 */
package com.facebook.ufiservices.flyout;

import com.facebook.ufiservices.event.FlyoutEvents$BanUserEvent;
import com.facebook.ufiservices.event.FlyoutEvents$BanUserEventSubscriber;

class BaseUFIFragment$BanUserEventSubsciber extends FlyoutEvents$BanUserEventSubscriber {
    final BaseUFIFragment fragment;

    BaseUFIFragment$BanUserEventSubsciber(BaseUFIFragment baseUFIFragment) {
        this.fragment = baseUFIFragment;
    }

    @Override
    public void onEvent(FlyoutEvents$BanUserEvent banUserEvent) {
        // The fragment's static helper takes the fragment explicitly because the subscriber holds
        // it only as a field.
        BaseUFIFragment.access$3500(this.fragment, banUserEvent.userId, banUserEvent.comment);
    }
}
