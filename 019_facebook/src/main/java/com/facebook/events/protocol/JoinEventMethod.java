/*
 * Marks attendance; it only chooses the path, while RsvpEventMethod builds the POST request and
 * reads the response. getInstance returns a new object on each call.
 */
package com.facebook.events.protocol;

import com.facebook.common.util.StringLocaleUtil;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

/**
 * Method to RSVP as attending to an Event
 */
public class JoinEventMethod extends RsvpEventMethod {

  private static JoinEventMethod createInstance(InjectorLike injector) {
    return new JoinEventMethod(EventAppContext.getInstance(injector));
  }

  @Inject
  public JoinEventMethod(EventAppContext appContext) {
    super(appContext);
  }

  @Override
  protected final String buildPath(String eventId) {
    // Event id "123" gives the path "123/attending".
    return StringLocaleUtil.format("%s/attending", eventId);
  }

  public static JoinEventMethod getInstance(InjectorLike injector) {
    return createInstance(injector);
  }
}
