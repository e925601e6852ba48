package com.facebook.events.uri;

import com.facebook.base.activity.FragmentChromeActivity;
import com.facebook.common.fblinks.FBLinks;
import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.common.uri.UriIntentBuilder;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The links of one event (its id the "event_id" extra): its permalink, its hosts, its guest list
 * and its feed.
 */
@Singleton
public class EventsPermalinkUriIntentBuilder extends UriIntentBuilder {
  @Inject
  public EventsPermalinkUriIntentBuilder() {
    registerUri(
        FBLinks.build("event/{event_id}"),
        FragmentChromeActivity.class,
        FragmentConstants.eventsPermalinkFragmentType);
    registerUri(
        FBLinks.build("event/{event_id}/hosts"),
        FragmentChromeActivity.class,
        FragmentConstants.eventsHostsFragmentType);
    registerUri(
        FBLinks.build("event/{event_id}/guests"),
        FragmentChromeActivity.class,
        FragmentConstants.eventsGuestListFragmentType);
    registerUri(
        FBLinks.build("event/{event_id}/feed"),
        FragmentChromeActivity.class,
        FragmentConstants.eventFeedFragmentType);
  }

  public static EventsPermalinkUriIntentBuilder createInstance(InjectorLike injector) {
    return new EventsPermalinkUriIntentBuilder();
  }
}
