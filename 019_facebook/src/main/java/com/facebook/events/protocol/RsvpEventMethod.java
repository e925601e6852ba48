/*
 * Shared request and response handling for event RSVPs. getRequest posts to the path the subclass
 * builds from the event id, and getResponse checks the reply and reports true. JoinEventMethod and
 * MaybeEventMethod differ only in buildPath.
 */
package com.facebook.events.protocol;

import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.http.protocol.ApiResponseType;

/**
 * Base ApiMethod for event RSVPs; subclasses supply the request path.
 */
public abstract class RsvpEventMethod implements ApiMethod {

  private final EventAppContext appContext;

  protected RsvpEventMethod(EventAppContext appContext) {
    this.appContext = appContext;
  }

  @Override
  public final ApiRequest getRequest(Object params) {
    // params must be an RsvpEventParams; any other type fails this cast with a ClassCastException.
    RsvpEventParams rsvpEventParams = (RsvpEventParams) params;
    return new ApiRequest(
        "graphEventRsvp",
        "POST",
        buildPath(rsvpEventParams.getEventId()),
        appContext.addAppParams(rsvpEventParams.getParams()),
        ApiResponseType.JSON);
  }

  @Override
  public final Object getResponse(Object params, ApiResponse response) {
    response.checkResponse();
    return true;
  }

  protected abstract String buildPath(String eventId);
}
