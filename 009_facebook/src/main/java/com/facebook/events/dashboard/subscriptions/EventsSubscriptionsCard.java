/*
 * Carousel card showing events from calendars the viewer subscribes to, with a title, a view-all
 * link and an empty message. bind must run before the card is used: it stores the event list and
 * total count, replaces a DASHBOARD action source with MOBILE_SUBSCRIPTIONS_DASHBOARD in the
 * analytics params, and hands the pager adapter to the base class. The view-all listener, set at
 * construction, reads those params on click. The permalink controller is filled by the card's own
 * injection in the constructor.
 */
package com.facebook.events.dashboard.subscriptions;

import android.content.Context;
import android.view.View;

import com.facebook.R;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.events.common.ActionSource;
import com.facebook.events.dashboard.carousel.EventsCarouselCard;
import com.facebook.events.dashboard.carousel.EventsCarouselPagerAdapter;
import com.facebook.events.graphql.EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$NodesModel;
import com.facebook.events.permalink.EventPermalinkController;
import com.facebook.events.protocol.EventAnalyticsParams;
import com.facebook.inject.FbInjector;

import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class EventsSubscriptionsCard extends EventsCarouselCard {
  @Inject
  EventPermalinkController permalinkController;

  /**
   * Count supplied by the caller, separate from the list size; hasEvents reads only this, so an
   * empty list can still count as having events.
   */
  private int totalCount;
  EventAnalyticsParams analyticsParams;
  private List<EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$NodesModel>
      subscribedEvents;

  public EventsSubscriptionsCard(Context context) {
    super(context);
    initialize();
  }

  private void initialize() {
    // Fills permalinkController from the context's injector before any click can use it.
    injectView(this);
    viewAllClickListener = new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Depends on bind having set analyticsParams.
        permalinkController.launchSubscriptions(getContext(), analyticsParams.actionContext);
      }
    };
  }

  public final void bind(
      List<EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$NodesModel> subscribedEvents,
      int totalCount,
      @Nonnull EventsCarouselPagerAdapter pagerAdapter,
      @Nonnull EventAnalyticsParams analyticsParams) {
    // Example: a DASHBOARD source becomes MOBILE_SUBSCRIPTIONS_DASHBOARD; any other source is kept
    // unchanged.
    ActionSource actionSource = analyticsParams.actionContext.getActionSource() == ActionSource.DASHBOARD
        ? ActionSource.MOBILE_SUBSCRIPTIONS_DASHBOARD : analyticsParams.actionContext.getActionSource();
    this.subscribedEvents = subscribedEvents;
    this.totalCount = totalCount;
    // Example: an empty list with totalCount 3 shows the no-events message, while an empty list
    // with totalCount 0 does not.
    if (this.subscribedEvents.isEmpty() && totalCount > 0) {
      showEmptyMessage(R.string.events_subscriptions_card_no_events_message, R.drawable.fbui_rss_l,
        R.color.fbui_text_light);
    }

    // The adjusted copy, not the argument, is what later clicks and getEventAnalyticsParams use.
    this.analyticsParams = analyticsParams.withActionSource(actionSource);
    setPagerAdapter(pagerAdapter);
  }

  public final boolean hasEvents() {
    return totalCount > 0;
  }

  @Override
  protected CharSequence getTitle() {
    return getContext().getString(R.string.events_subscriptions_card_title);
  }

  @Override
  protected CharSequence getViewAllText() {
    return getContext().getString(R.string.events_subscriptions_card_view_all);
  }

  @Override
  protected final String getEventIdAt(int index) {
    // An unbound card or an index past the end yields null instead of throwing; with 2 events,
    // index 2 returns null.
    return subscribedEvents != null && subscribedEvents.size() > index
        ? subscribedEvents.get(index).getId() : null;
  }

  @Override
  protected EventAnalyticsParams getEventAnalyticsParams() {
    return analyticsParams;
  }

  @Override
  protected AnalyticsTag getModule() {
    return AnalyticsTag.MODULE_EVENT_SUBSCRIPTIONS;
  }

  @Override
  public final void showEmptyState() {
    showEmptyMessage(R.string.events_subscriptions_card_no_events_message, R.drawable.fbui_rss_l,
        R.color.fbui_text_light);
  }

  private static <T extends View> void injectView(T instance) {
    injectFields(instance, instance.getContext());
  }

  private static void injectFields(Object instance, Context context) {
    // Casts to EventsSubscriptionsCard, so only that type may be passed despite the Object
    // parameter.
    FbInjector injector = FbInjector.get(context);
    ((EventsSubscriptionsCard) instance).permalinkController = EventPermalinkController.getInstance(injector);
  }
}
