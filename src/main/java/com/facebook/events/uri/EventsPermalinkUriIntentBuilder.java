package com.facebook.events.uri;

import com.facebook.base.activity.FragmentChromeActivity;
import com.facebook.common.fblinks.FBLinks;
import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.common.uri.UriIntentBuilder;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The links of one event (its id the "event_id" extra): its hosts and its feed. Its permalink and
 * guest list have fragment types but no screen in this program, so those links are not mapped.
 */
@Singleton
public class EventsPermalinkUriIntentBuilder extends UriIntentBuilder {
  @Inject
  public EventsPermalinkUriIntentBuilder() {
    registerUri(
        FBLinks.build("event/{event_id}/hosts"),
        FragmentChromeActivity.class,
        FragmentConstants.eventsHostsFragmentType);
    registerUri(
        FBLinks.build("event/{event_id}/feed"),
        FragmentChromeActivity.class,
        FragmentConstants.eventFeedFragmentType);
  }

  public static EventsPermalinkUriIntentBuilder createInstance(InjectorLike injector) {
    return new EventsPermalinkUriIntentBuilder();
  }
}
