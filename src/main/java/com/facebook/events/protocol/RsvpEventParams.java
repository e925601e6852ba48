package com.facebook.events.protocol;

import com.google.common.collect.ImmutableList;

import org.apache.http.NameValuePair;

import java.util.List;

/**
 * The event that an RSVP request answers; the answer itself is the request's path
 * (see {@link RsvpEventMethod}).
 */
public class RsvpEventParams {

  private final String eventId;

  public RsvpEventParams(String eventId) {
    this.eventId = eventId;
  }

  public String getEventId() {
    return eventId;
  }

  public List<NameValuePair> getParams() {
    return ImmutableList.of();
  }
}
