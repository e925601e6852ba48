/*
 * Keeps the guest list's counts and viewer tile in step with the viewer's own RSVP changes, which
 * arrive on the events bus. The owning view registers one instance and this subscriber updates
 * that view's countsView, guestTileRowView and eventId fields directly. A SENDING event applies
 * the change at once. A FAILURE event undoes it, using the old status to restore the earlier
 * state. Events for any other event id are ignored.
 */
package com.facebook.events.permalink.guestlist;

import com.facebook.content.event.FbEvent;
import com.facebook.events.events.EventsEvents.RsvpChangeEvent;
import com.facebook.events.events.EventsEvents.RsvpChangeEventSubscriber;
import com.google.common.base.Objects;

class EventGuestlistView$RsvpChangeEventSubscriber extends RsvpChangeEventSubscriber {
    /**
     * Owning view whose package-private fields are changed directly, so its countsView and
     * guestTileRowView must be set before any event reaches this subscriber.
     */
    final EventGuestlistView guestlistView;

    EventGuestlistView$RsvpChangeEventSubscriber(EventGuestlistView eventGuestlistView) {
        this.guestlistView = eventGuestlistView;
    }

    public final void onEvent(RsvpChangeEvent fbEvent) {
        handleRsvpChange((RsvpChangeEvent) fbEvent);
    }

    // Updates counts and tiles while the RSVP is sending and reverts them if it fails.
    private void handleRsvpChange(RsvpChangeEvent rsvpChangeEvent) {
        // Null events and events for another event are dropped; Objects.equal also treats two null
        // ids as equal.
        if (rsvpChangeEvent != null && Objects.equal(rsvpChangeEvent.newEvent.getId(), this.guestlistView.eventId)) {
            switch (rsvpChangeEvent.status) {
                case SENDING:
                    // The new status picks the increment and tile: GOING and MAYBE add the viewer
                    // to that group, and any other status removes the viewer's tile without
                    // touching a count.
                    switch (rsvpChangeEvent.newEvent.getViewerGuestStatus()) {
                        case GOING:
                            this.guestlistView.countsView.getGoingCount().increment();
                            this.guestlistView.guestTileRowView.addViewerAsGoing();
                            break;
                        case MAYBE:
                            this.guestlistView.countsView.getMaybeCount().increment();
                            this.guestlistView.guestTileRowView.addViewerAsMaybe();
                            break;
                        default:
                            this.guestlistView.guestTileRowView.removeViewer();
                            break;
                    }
                    // The old status is then decremented so the viewer is not counted twice.
                    // Example: MAYBE to GOING gives going +1 and maybe -1. A null old status skips
                    // this step.
                    if (rsvpChangeEvent.oldEvent.getViewerGuestStatus() != null) {
                        switch (rsvpChangeEvent.oldEvent.getViewerGuestStatus()) {
                            case GOING:
                                this.guestlistView.countsView.getGoingCount().decrement();
                                return;
                            case MAYBE:
                                this.guestlistView.countsView.getMaybeCount().decrement();
                                return;
                            case INVITED:
                                this.guestlistView.countsView.getInvitedCount().decrement();
                                return;
                            default:
                                return;
                        }
                    }
                    return;
                case FAILURE:
                    // Undoes the SENDING increment for the new status; other statuses were not
                    // incremented, so nothing is reverted for them.
                    switch (rsvpChangeEvent.newEvent.getViewerGuestStatus()) {
                        case GOING:
                            this.guestlistView.countsView.getGoingCount().decrement();
                            break;
                        case MAYBE:
                            this.guestlistView.countsView.getMaybeCount().decrement();
                            break;
                    }
                    // Restores the tile and count for the old status. Example: a failed MAYBE to
                    // GOING gives going -1, then a maybe tile and maybe +1, netting zero against
                    // the SENDING step.
                    if (rsvpChangeEvent.oldEvent.getViewerGuestStatus() != null) {
                        switch (rsvpChangeEvent.oldEvent.getViewerGuestStatus()) {
                            case GOING:
                                this.guestlistView.guestTileRowView.addViewerAsGoing();
                                this.guestlistView.countsView.getGoingCount().increment();
                                return;
                            case MAYBE:
                                this.guestlistView.guestTileRowView.addViewerAsMaybe();
                                this.guestlistView.countsView.getMaybeCount().increment();
                                return;
                            case INVITED:
                                this.guestlistView.guestTileRowView.removeViewer();
                                this.guestlistView.countsView.getInvitedCount().increment();
                                return;
                            default:
                                this.guestlistView.guestTileRowView.removeViewer();
                                return;
                        }
                    }
                    // With no old status, the viewer's tile is removed.
                    this.guestlistView.guestTileRowView.removeViewer();
                    return;
                default:
                    return;
            }
        }
    }
}
