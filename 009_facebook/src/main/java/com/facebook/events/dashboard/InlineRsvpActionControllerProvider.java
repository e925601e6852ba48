/*
 * Assisted-injection factory whose get combines the per-row views passed by the caller with an
 * ActionItemRsvp taken from the injector, building one controller per dashboard row.
 */
package com.facebook.events.dashboard;

import com.facebook.events.permalink.actionbar.ActionItemRsvp;
import com.facebook.inject.AbstractAssistedProvider;

public class InlineRsvpActionControllerProvider
    extends AbstractAssistedProvider<InlineRsvpActionController> {

    public final InlineRsvpActionController get(final EventsDashboardRowView row,
            final EventsDashboardRowInlineRsvpView rsvpView,
            final EventsDashboardRowRsvpStatusView rsvpStatusView) {
        return new InlineRsvpActionController(
            (ActionItemRsvp) ActionItemRsvp.getInstance(this),
            row,
            rsvpView,
            rsvpStatusView);
    }
}
