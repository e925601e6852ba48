/*
 * Shows how many people responded to a public event, with an optional subtitle naming a friend
 * among them, and opens the guest list when tapped. The member count and friend list come from the
 * permalink fragment, so bind hides the row when no fragment is given. The title's plural resource
 * depends on the wording variant reported by the privacy experiment controller. The click listener
 * uses the event and analytics params stored by the most recent bind.
 */
package com.facebook.events.permalink.summary;

import android.content.Context;
import android.view.View;

import com.facebook.R;
import com.facebook.events.connectionqe.EventsPrivacyExperimentController;
import com.facebook.events.connectionqe.EventsPrivacySplitExperiment$Wording;
import com.facebook.events.graphql.EventsGraphQLInterfaces$EventCommonFragment$FriendEventMembersFirst5;
import com.facebook.events.graphql.EventsGraphQLInterfaces$EventCommonFragment$FriendEventMembersFirst5$Edges;
import com.facebook.events.graphql.EventsGraphQLInterfaces$FetchEventPermalinkFragment;
import com.facebook.events.model.Event;
import com.facebook.events.permalink.EventPermalinkController;
import com.facebook.events.protocol.EventAnalyticsParams;
import com.facebook.fbui.glyph.GlyphColorizer;
import com.facebook.inject.FbInjector;
import com.facebook.resources.ui.FbTextView;
import com.google.common.collect.Iterables;

import javax.annotation.Nullable;
import javax.inject.Inject;

// Renders the count of joined members info.
public class EventJoinedCountInfoView extends FbTextView implements EventPermalinkSummaryRow {

    @Inject
    EventSummaryRowBuilder summaryRowBuilder;

    @Inject
    EventsPrivacyExperimentController privacyExperimentController;

    @Inject
    EventPermalinkController permalinkController;

    @Inject
    GlyphColorizer glyphColorizer;
    /**
     * Package-private and set by bind; the anonymous click listener reads both.
     */
    Event event;
    EventAnalyticsParams analyticsParams;

    public EventJoinedCountInfoView(Context context) {
        super(context);
        setUpView();
    }

    private void setUpView() {
        injectMe(this);
        this.summaryRowBuilder.setIconDrawable(this, this.glyphColorizer.colorize(R.drawable.context_row_event_joined, -9801344));
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the guest list for the bound event id with the stored action context.
                EventJoinedCountInfoView.this.permalinkController.openGuestList(EventJoinedCountInfoView.this.getContext(), EventJoinedCountInfoView.this.event.getId(), EventJoinedCountInfoView.this.analyticsParams.actionContext);
            }
        });
    }

    @Override
    public final void bind(Event event, @Nullable EventsGraphQLInterfaces$FetchEventPermalinkFragment fetchEventPermalinkFragment, EventAnalyticsParams eventAnalyticsParams) {
        this.event = event;
        this.analyticsParams = eventAnalyticsParams;
        // Without the permalink fragment there is no count to show, so the row is hidden. A later
        // bind that has data shows it again.
        if (fetchEventPermalinkFragment == null) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        String title = getTitle(fetchEventPermalinkFragment);
        String subtitle = getSubtitle(fetchEventPermalinkFragment);
        setText(this.summaryRowBuilder.buildSummary(title, subtitle));
    }

    @Override
    public final boolean shouldShow(Event event, @Nullable EventsGraphQLInterfaces$FetchEventPermalinkFragment fetchEventPermalinkFragment) {
        // Shown only when a fragment is present, the viewer may see members, the members object
        // exists with a count above zero, and the event is public.
        return (fetchEventPermalinkFragment == null || !fetchEventPermalinkFragment.getCanViewMembers() || fetchEventPermalinkFragment.getEventMembers() == null || fetchEventPermalinkFragment.getEventMembers().getCount() <= 0 || !Event.isPublic(event)) ? false : true;
    }

    private String getTitle(EventsGraphQLInterfaces$FetchEventPermalinkFragment fetchEventPermalinkFragment) {
        // A missing members object counts as zero.
        return getTitleForCount(fetchEventPermalinkFragment.getEventMembers() != null ? fetchEventPermalinkFragment.getEventMembers().getCount() : 0);
    }

    private String getTitleForCount(int count) {
        EventsPrivacySplitExperiment$Wording wording = this.privacyExperimentController.getWording();
        // The JOINED resource is the default, used also when wording is null or any value other
        // than INTERESTED.
        int titleResId = R.plurals.public_events_context_row_title;
        if (wording != null) {
            switch (wording) {
                case JOINED:
                    titleResId = R.plurals.public_events_context_row_title;
                    break;
                case INTERESTED:
                    titleResId = R.plurals.public_event_qe_context_row_title_interested;
                    break;
                default:
                    break;
            }
        }
        // getQuantityString picks the plural form from count and formats the same count into it,
        // so a count of 1 gets the singular form and 12 the plural form showing "12".
        return getResources().getQuantityString(titleResId, count, Integer.valueOf(count));
    }

    private String getSubtitle(EventsGraphQLInterfaces$FetchEventPermalinkFragment fetchEventPermalinkFragment) {
        EventsGraphQLInterfaces$EventCommonFragment$FriendEventMembersFirst5 friendEventMembersFirst5 = fetchEventPermalinkFragment.getFriendEventMembersFirst5();
        int viewerFriendCount = friendEventMembersFirst5 == null ? 0 : friendEventMembersFirst5.getViewerFriendCount();
        // No friends gives a null subtitle; exactly one gives just that friend's name; more gives
        // the first name plus the number of others. For example, 3 friends formats the first name
        // with 2, and 2 also selects the plural form.
        return viewerFriendCount <= 0 ? null : viewerFriendCount == 1 ? getFirstFriendName(friendEventMembersFirst5) : getResources().getQuantityString(R.plurals.public_events_context_row_sub_title, viewerFriendCount - 1, getFirstFriendName(friendEventMembersFirst5), Integer.valueOf(viewerFriendCount - 1));
    }

    @Nullable
    private static String getFirstFriendName(EventsGraphQLInterfaces$EventCommonFragment$FriendEventMembersFirst5 friendEventMembersFirst5) {
        // Iterables.getFirst returns the null default when the edge list is empty.
        EventsGraphQLInterfaces$EventCommonFragment$FriendEventMembersFirst5$Edges edges = (EventsGraphQLInterfaces$EventCommonFragment$FriendEventMembersFirst5$Edges) Iterables.getFirst(friendEventMembersFirst5.getEdges(), null);
        if (edges == null || edges.getNode() == null) {
            // With no first edge or node the name is null, so a one-friend subtitle becomes null
            // too.
            return null;
        }
        return edges.getNode().getName();
    }

    private static <T extends View> void injectMe(T view) {
        injectFields(view, view.getContext());
    }

    private static void injectFields(Object instance, Context context) {
        FbInjector injector = FbInjector.get(context);
        EventJoinedCountInfoView eventJoinedCountInfoView = (EventJoinedCountInfoView) instance;
        eventJoinedCountInfoView.summaryRowBuilder = EventSummaryRowBuilder.getInstance(injector);
        eventJoinedCountInfoView.privacyExperimentController = EventsPrivacyExperimentController.getInstance(injector);
        eventJoinedCountInfoView.permalinkController = EventPermalinkController.getInstance(injector);
        eventJoinedCountInfoView.glyphColorizer = GlyphColorizer.getInstance(injector);
    }
}
