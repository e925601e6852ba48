/*
 * Marks the guest list's invited count as in progress when an invite starts sending. The owning
 * EventGuestlistView registers this subscriber on its event bus together with the failure
 * subscriber, which sets the flag back to false.
 */
package com.facebook.events.permalink.guestlist;

import com.facebook.content.event.FbEvent;
import com.facebook.events.events.EventsEvents.SendingInviteEventSubscriber;
import com.facebook.events.events.EventsEvents.SendingInviteEvent;

class EventGuestlistView$SendingInviteEventSubscriber extends SendingInviteEventSubscriber {
    final EventGuestlistView guestlistView;

    EventGuestlistView$SendingInviteEventSubscriber(EventGuestlistView eventGuestlistView) {
        this.guestlistView = eventGuestlistView;
    }

    public final void onEvent(SendingInviteEvent fbEvent) {
        setInviteInProgress();
    }

    private void setInviteInProgress() {
        this.guestlistView.countsView.getInvitedCount().setInProgress(true);
    }
}
