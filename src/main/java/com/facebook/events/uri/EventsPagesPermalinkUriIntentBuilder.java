package com.facebook.events.uri;

import com.facebook.base.activity.FragmentChromeActivity;
import com.facebook.common.fblinks.FBLinks;
import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.common.uri.UriIntentBuilder;
import com.facebook.events.annotation.IsNativePagesEventPermalinkEnabled;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * The event links of a page (the page's id and the "event_id" extra), shown in the native event
 * permalink while the pages event permalink experiment has it on.
 */
@Singleton
public class EventsPagesPermalinkUriIntentBuilder extends UriIntentBuilder {
  private final Provider<Boolean> isNativePagesEventPermalinkEnabled;

  @Inject
  public EventsPagesPermalinkUriIntentBuilder(
      @IsNativePagesEventPermalinkEnabled Provider<Boolean> isNativePagesEventPermalinkEnabled) {
    this.isNativePagesEventPermalinkEnabled = isNativePagesEventPermalinkEnabled;
    registerUri(
        FBLinks.build("page/{com.facebook.katana.profile.id}/event/{event_id}"),
        FragmentChromeActivity.class,
        FragmentConstants.eventsPermalinkFragmentType);
  }

  public static EventsPagesPermalinkUriIntentBuilder createInstance(InjectorLike injector) {
    return new EventsPagesPermalinkUriIntentBuilder(injector.getProviderWithAnnotation(
        Boolean.class, IsNativePagesEventPermalinkEnabled.class));
  }

  @Override
  protected boolean isEnabled() {
    return Boolean.TRUE.equals(isNativePagesEventPermalinkEnabled.get());
  }
}
