/*
 * Shows a card on an event page with a pager of a profile's upcoming events and an action that
 * subscribes to or unsubscribes from that profile's events calendar. init inflates the layout and
 * looks up its child views. bind sets the title; when the event count is positive, it also shows
 * the pager, shows the action for the given status and stores the analytics data. A click on the
 * action goes through EventPermalinkSubscribeCardView$1, which calls setGraphQLSubscriptionStatus
 * to send the change, then replaces subscriptionStatus and calls updateActionView to redraw.
 */
package com.facebook.events.permalink.subscribe;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.events.common.ActionMechanism;
import com.facebook.events.dashboard.carousel.EventsCarouselPagerAdapter;
import com.facebook.events.protocol.EventsMutations;
import com.facebook.events.protocol.EventAnalyticsParams;
import com.facebook.fbui.glyph.GlyphColorizer;
import com.facebook.graphql.calls.ProfileSetEventsCalendarSubscriptionStatusInputData;
import com.facebook.graphql.calls.ProfileSetEventsCalendarSubscriptionStatusInputData$Context;
import com.facebook.graphql.calls.ProfileSetEventsCalendarSubscriptionStatusInputData$Context$EventActionHistory;
import com.facebook.graphql.calls.ProfileSetEventsCalendarSubscriptionStatusInputData$SubscriptionStatus;
import com.facebook.graphql.enums.GraphQLEventsCalendarSubscriptionStatus;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.query.TypedGraphQLMutationString;
import com.facebook.widget.CustomLinearLayout;
import com.facebook.widget.ListViewFriendlyViewPager;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

import org.json.JSONObject;

public class EventPermalinkSubscribeCardView extends CustomLinearLayout {
    private ListViewFriendlyViewPager viewPager;
    private TextView titleView;
    private TextView actionView;
    private View containerBackground;
    /**
     * Package-visible so the click handler can read and replace it. NONE means not subscribed, and
     * any other value is drawn as subscribed.
     */
    GraphQLEventsCalendarSubscriptionStatus subscriptionStatus;
    private GraphQLQueryExecutor queryExecutor;
    /**
     * Set by bind and sent, through String.valueOf, as the profile id in every subscription
     * mutation.
     */
    private Long profileId;
    private EventAnalyticsParams analyticsParams;
    /**
     * Optional; when present, its JSON text is attached to the current-surface history entry.
     */
    private JSONObject extraData;

    public EventPermalinkSubscribeCardView(Context context) {
        super(context);
        init();
    }

    public EventPermalinkSubscribeCardView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    protected EventPermalinkSubscribeCardView(Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        init();
    }

    /**
     * Every constructor calls this, so the child view fields exist before bind. setOrientation(1)
     * is LinearLayout.VERTICAL.
     */
    private void init() {
        setContentView(R.layout.event_permalink_subscribe_card);
        setOrientation(1);
        this.viewPager = (ListViewFriendlyViewPager) getView(R.id.events_suggestions_view_pager);
        this.titleView = (TextView) getView(R.id.event_permalink_subscribe_card_title);
        this.actionView = (TextView) getView(R.id.event_permalink_subscribe_card_action);
        this.containerBackground = getView(R.id.container_background);
    }

    /**
     * The int is the event count: it picks the title, and when it is zero or negative the method
     * shows the empty-state text and returns before the pager, action view, status and analytics
     * fields are set. Example: bind with 3 shows the pager and an action drawn from the given
     * status, while bind with 0 only sets the title and shows the no-suggestions text.
     */
    public final void bind(EventsCarouselPagerAdapter eventsCarouselPagerAdapter, int i, GraphQLEventsCalendarSubscriptionStatus graphQLEventsCalendarSubscriptionStatus, GraphQLQueryExecutor graphQLQueryExecutor, Long l, EventAnalyticsParams eventAnalyticsParams, JSONObject jSONObject) {
        this.queryExecutor = graphQLQueryExecutor;
        this.profileId = l;
        setTitle(i);
        if (i <= 0) {
            getView(R.id.events_dashboard_no_suggestions_text_view).setVisibility(View.VISIBLE);
            return;
        }
        setPagerAdapter(eventsCarouselPagerAdapter);
        this.actionView.setVisibility(View.VISIBLE);
        setActionView(graphQLEventsCalendarSubscriptionStatus);
        // The background container is hidden only on the non-empty path.
        this.containerBackground.setVisibility(View.GONE);
        this.analyticsParams = eventAnalyticsParams;
        this.extraData = jSONObject;
    }

    protected void setPagerAdapter(EventsCarouselPagerAdapter eventsCarouselPagerAdapter) {
        this.viewPager.setAdapter(eventsCarouselPagerAdapter);
        // The gap between pages comes from a dimension resource, converted to pixels.
        this.viewPager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.events_dashboard_card_inter_page_margin));
        this.viewPager.setVisibility(View.VISIBLE);
    }

    private void setTitle(int i) {
        if (i > 0) {
            this.titleView.setText(R.string.events_permalink_upcoming_events);
        } else {
            this.titleView.setText(R.string.events_permalink_no_upcoming_events);
        }
    }

    /**
     * The status must be stored before updateActionView, which reads it. Each bind attaches a new
     * listener that replaces the previous one.
     */
    private void setActionView(GraphQLEventsCalendarSubscriptionStatus graphQLEventsCalendarSubscriptionStatus) {
        this.subscriptionStatus = graphQLEventsCalendarSubscriptionStatus;
        updateActionView();
        this.actionView.setOnClickListener(new EventPermalinkSubscribeCardView$1(this));
    }

    /**
     * Chooses the text, text color and glyph tint from subscriptionStatus alone. NONE gets the
     * subscribe prompt with a medium text color resource; anything else gets the subscribed label,
     * with one color int shared by the text and the glyph.
     */
    final void updateActionView() {
        Drawable a;
        GlyphColorizer glyphColorizer = new GlyphColorizer(getResources());
        if (this.subscriptionStatus == GraphQLEventsCalendarSubscriptionStatus.NONE) {
            this.actionView.setText(getContext().getString(R.string.events_permalink_subscribe_nearby_events));
            this.actionView.setTextColor(getContext().getResources().getColor(R.color.fbui_text_medium));
            a = glyphColorizer.colorize((int) R.drawable.fbui_rss_l, -7235677);
        } else {
            this.actionView.setText(getContext().getString(R.string.events_permalink_subscribed));
            this.actionView.setTextColor(-10972929);
            a = glyphColorizer.colorize((int) R.drawable.fbui_rss_l, -10972929);
        }
        // The tinted glyph goes in the left slot at its intrinsic size, and the other three slots
        // are cleared.
        this.actionView.setCompoundDrawablesWithIntrinsicBounds(a, null, null, null);
    }

    /**
     * Builds the mutation input: a two-entry history, with the referrer surface first and then the
     * current surface with the carousel mechanism, wrapped in a context together with the profile
     * id and the requested status. analyticsParams is read here; bind sets it on the same path
     * that attaches the click listener that calls this method.
     */
    final void setGraphQLSubscriptionStatus(ProfileSetEventsCalendarSubscriptionStatusInputData$SubscriptionStatus status) {
        ProfileSetEventsCalendarSubscriptionStatusInputData$Context$EventActionHistory eventHistory = new ProfileSetEventsCalendarSubscriptionStatusInputData$Context$EventActionHistory();
        eventHistory.setSurface(this.analyticsParams.referrerSurface);
        ProfileSetEventsCalendarSubscriptionStatusInputData$Context$EventActionHistory eventHistory2 = new ProfileSetEventsCalendarSubscriptionStatusInputData$Context$EventActionHistory();
        eventHistory2.setSurface(this.analyticsParams.currentSurface);
        eventHistory2.setMechanism(ActionMechanism.PERMALINK_EVENTS_CAROUSEL.toString());
        // Without extra data, the second entry carries only the surface and mechanism.
        if (this.extraData != null) {
            eventHistory2.setExtraData(this.extraData.toString());
        }
        ProfileSetEventsCalendarSubscriptionStatusInputData$Context context = new ProfileSetEventsCalendarSubscriptionStatusInputData$Context();
        context.setEventActionHistory(ImmutableList.of(eventHistory, eventHistory2));
        // The future returned by mutate is not kept, so the click handler updates local state
        // without waiting for the server.
        this.queryExecutor.mutate(GraphQLRequest.createMutationRequest((TypedGraphQLMutationString) EventsMutations.changeSubscriptionMutation().setParam("input", new ProfileSetEventsCalendarSubscriptionStatusInputData().setProfileId(String.valueOf(this.profileId)).setSubscriptionStatus(status).setContext(context))));
    }
}
