package com.facebook.events.uri;

import com.facebook.base.activity.FragmentChromeActivity;
import com.facebook.common.fblinks.FBLinks;
import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.common.uri.UriIntentBuilder;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The events links: the calendars the user subscribes to and the friends' upcoming birthdays. The
 * events dashboard has a fragment type but no screen in this program, so its link is not mapped.
 */
@Singleton
public class EventsUriIntentBuilder extends UriIntentBuilder {
  @Inject
  public EventsUriIntentBuilder() {
    registerUri(
        FBLinks.build("events/subscriptions"),
        FragmentChromeActivity.class,
        FragmentConstants.eventsSubscriptionsFragmentType);
    registerUri(
        FBLinks.build("events/birthdays"),
        FragmentChromeActivity.class,
        FragmentConstants.eventsUpcomingBirthdaysFragmentType);
  }

  public static EventsUriIntentBuilder createInstance(InjectorLike injector) {
    return new EventsUriIntentBuilder();
  }
}
