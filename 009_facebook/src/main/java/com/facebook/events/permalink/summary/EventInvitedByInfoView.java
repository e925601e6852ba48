/*
 * Shows who invited the viewer to an event and opens that person's profile when tapped. The row
 * applies only when the viewer's guest status is INVITED and the event has an inviter. bind picks
 * between "invited you" and "shared with you" wording using a privacy experiment flag and whether
 * the event is public. onClick logs the tap with the analytics params saved by bind, then
 * navigates through the permalink controller.
 */
package com.facebook.events.permalink.summary;

import android.content.Context;
import android.view.View;

import com.facebook.R;
import com.facebook.common.util.StringUtil;
import com.facebook.events.connectionqe.EventsPrivacyExperimentController;
import com.facebook.events.graphql.EventsGraphQLInterfaces$FetchEventPermalinkFragment;
import com.facebook.events.logging.EventEventLogger;
import com.facebook.events.model.Event;
import com.facebook.events.model.EventUser;
import com.facebook.events.model.GuestStatus;
import com.facebook.events.permalink.EventPermalinkController;
import com.facebook.events.protocol.EventAnalyticsParams;
import com.facebook.fbui.glyph.GlyphColorizer;
import com.facebook.inject.FbInjector;
import com.facebook.resources.ui.FbTextView;

import javax.annotation.Nullable;
import javax.inject.Inject;

// Renders who invited the viewer to the event.
public class EventInvitedByInfoView extends FbTextView implements View.OnClickListener, EventPermalinkSummaryRow {

    @Inject
    EventEventLogger eventLogger;

    @Inject
    EventPermalinkController permalinkController;

    @Inject
    EventSummaryRowBuilder summaryRowBuilder;

    @Inject
    GlyphColorizer glyphColorizer;

    @Inject
    EventsPrivacyExperimentController privacyExperimentController;
    /**
     * Set by bind and read by onClick; both stay null until the first bind.
     */
    private EventAnalyticsParams analyticsParams;
    private Event event;

    public EventInvitedByInfoView(Context context) {
        super(context);
        setUpView();
    }

    private void setUpView() {
        injectMe(this);
        this.summaryRowBuilder.setIconDrawable(this, this.glyphColorizer.colorize(R.drawable.context_row_event_invite, -9801344));
        setOnClickListener(this);
    }

    @Override
    public final boolean shouldShow(Event event, @Nullable EventsGraphQLInterfaces$FetchEventPermalinkFragment fetchEventPermalinkFragment) {
        // Both conditions must hold, so a viewer who already responded, or an event with no
        // inviter, gets no row.
        return event.getViewerGuestStatus() == GuestStatus.INVITED && event.getInviter() != null;
    }

    @Override
    public final void bind(Event event, @Nullable EventsGraphQLInterfaces$FetchEventPermalinkFragment fetchEventPermalinkFragment, EventAnalyticsParams eventAnalyticsParams) {
        this.event = event;
        this.analyticsParams = eventAnalyticsParams;
        EventUser inviter = this.event.getInviter();
        // bind may run even when shouldShow was false, so a missing inviter is handled here too.
        String inviterName = inviter == null ? null : inviter.getName();
        if (StringUtil.isEmpty((CharSequence) inviterName)) {
            // An empty inviter name clears the text instead of showing a sentence with a blank
            // name.
            setText("");
        } else {
            boolean sharedWordingEnabled = this.privacyExperimentController.isSharedWordingEnabled();
            // The "shared with you" string is used only when the experiment flag is on and the
            // event is public; every other case uses "invited you".
            setText(this.summaryRowBuilder.buildSummary(sharedWordingEnabled && Event.isPublic(event) ? getContext().getString(R.string.event_social_context_shared_with_you, inviterName) : getContext().getString(R.string.event_social_context_invited_you, inviterName), null));
        }
    }

    @Override
    public void onClick(View view) {
        // Logging needs a bound event; navigation below is guarded separately so a null event
        // skips both.
        if (this.event != null) {
            this.eventLogger.logInviterClicked(this.event.getId(), this.analyticsParams.actionContext.getActionSource().getParamValue(), this.analyticsParams.actionContext.getActionRef().getParamValue());
        }
        EventUser inviter = this.event == null ? null : this.event.getInviter();
        if (inviter != null) {
            this.permalinkController.openUserProfile(getContext(), inviter);
        }
    }

    private static <T extends View> void injectMe(T view) {
        injectFields(view, view.getContext());
    }

    private static void injectFields(Object instance, Context context) {
        FbInjector injector = FbInjector.get(context);
        EventInvitedByInfoView eventInvitedByInfoView = (EventInvitedByInfoView) instance;
        eventInvitedByInfoView.eventLogger = EventEventLogger.getInstance(injector);
        eventInvitedByInfoView.permalinkController = EventPermalinkController.getInstance(injector);
        eventInvitedByInfoView.summaryRowBuilder = EventSummaryRowBuilder.getInstance(injector);
        eventInvitedByInfoView.glyphColorizer = GlyphColorizer.getInstance(injector);
        eventInvitedByInfoView.privacyExperimentController = EventsPrivacyExperimentController.getInstance(injector);
    }
}
