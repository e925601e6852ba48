/*
 * Sets the in-progress flag on the guest list's invited count back to false when sending an invite
 * fails, undoing what the sending subscriber set. EventGuestlistView registers and unregisters it
 * together with its sibling subscribers, and it relies on that view's countsView being set.
 */
package com.facebook.events.permalink.guestlist;

import com.facebook.content.event.FbEvent;
import com.facebook.events.events.EventsEvents.SendingInviteFailedEventSubscriber;
import com.facebook.events.events.EventsEvents.SendingInviteFailedEvent;

class EventGuestlistView$SendingInviteFailedEventSubscriber extends SendingInviteFailedEventSubscriber {
    final EventGuestlistView guestlistView;

    EventGuestlistView$SendingInviteFailedEventSubscriber(EventGuestlistView eventGuestlistView) {
        this.guestlistView = eventGuestlistView;
    }

    public final void onEvent(SendingInviteFailedEvent fbEvent) {
        clearInviteInProgress();
    }

    private void clearInviteInProgress() {
        this.guestlistView.countsView.getInvitedCount().setInProgress(false);
    }
}
