package com.facebook.webview.event;

import com.facebook.base.activity.FragmentChromeActivity;
import com.facebook.common.fblinks.FBLinks;
import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.common.uri.UriIntentBuilder;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The web links of an event (a faceweb link to /events/ID) open the native event permalink.
 */
@Singleton
public class FacewebEventUriIntentBuilder extends UriIntentBuilder {
  @Inject
  public FacewebEventUriIntentBuilder() {
    registerUri(
        FBLinks.build("faceweb/f?href=/events/{event_id}"),
        FragmentChromeActivity.class,
        FragmentConstants.eventsPermalinkFragmentType);
  }

  public static FacewebEventUriIntentBuilder createInstance(InjectorLike injector) {
    return new FacewebEventUriIntentBuilder();
  }
}
