package com.facebook.events.uri;

import com.facebook.base.activity.FragmentChromeActivity;
import com.facebook.common.fblinks.FBLinks;
import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.common.uri.UriIntentBuilder;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The events links: the dashboard of the user's events and the calendars they subscribe to.
 */
@Singleton
public class EventsUriIntentBuilder extends UriIntentBuilder {
  @Inject
  public EventsUriIntentBuilder() {
    registerUri(
        FBLinks.build("events"),
        FragmentChromeActivity.class,
        FragmentConstants.eventsDashboardFragmentType);
    registerUri(
        FBLinks.build("events/subscriptions"),
        FragmentChromeActivity.class,
        FragmentConstants.eventsSubscriptionsFragmentType);
  }

  public static EventsUriIntentBuilder createInstance(InjectorLike injector) {
    return new EventsUriIntentBuilder();
  }
}
