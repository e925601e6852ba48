/*
 * Marks a maybe answer; it only chooses the path, while RsvpEventMethod builds the POST request
 * and reads the response. getInstance returns a new object on each call.
 */
package com.facebook.events.protocol;

import com.facebook.common.util.StringLocaleUtil;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

/**
 * Method to RSVP as maybe attending to an Event
 */
public class MaybeEventMethod extends RsvpEventMethod {

  private static MaybeEventMethod createInstance(InjectorLike injector) {
    return new MaybeEventMethod(EventAppContext.getInstance(injector));
  }

  @Inject
  public MaybeEventMethod(EventAppContext appContext) {
    super(appContext);
  }

  @Override
  protected final String buildPath(String eventId) {
    // Event id "123" gives the path "123/maybe".
    return StringLocaleUtil.format("%s/maybe", eventId);
  }

  public static MaybeEventMethod getInstance(InjectorLike injector) {
    return createInstance(injector);
  }
}
