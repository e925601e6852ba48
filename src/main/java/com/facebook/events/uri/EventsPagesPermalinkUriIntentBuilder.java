package com.facebook.events.uri;

import com.facebook.common.uri.UriIntentBuilder;
import com.facebook.events.annotation.IsNativePagesEventPermalinkEnabled;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * The event links of a page (the page's id and the "event_id" extra), shown in the native event
 * permalink while the pages event permalink experiment has it on. The native event permalink has a
 * fragment type but no screen in this program, so no link is mapped.
 */
@Singleton
public class EventsPagesPermalinkUriIntentBuilder extends UriIntentBuilder {
  private final Provider<Boolean> isNativePagesEventPermalinkEnabled;

  @Inject
  public EventsPagesPermalinkUriIntentBuilder(
      @IsNativePagesEventPermalinkEnabled Provider<Boolean> isNativePagesEventPermalinkEnabled) {
    this.isNativePagesEventPermalinkEnabled = isNativePagesEventPermalinkEnabled;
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
