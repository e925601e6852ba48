package com.facebook.events.protocol;

import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.util.List;

/**
 * The event to invite to and the ids of the users invited.
 */
public class InviteToEventParams {

  private final String eventId;
  private final ImmutableList<String> inviteeIds;

  public InviteToEventParams(String eventId, List<String> inviteeIds) {
    this.eventId = eventId;
    this.inviteeIds = ImmutableList.copyOf(inviteeIds);
  }

  public String getEventId() {
    return eventId;
  }

  /**
   * The invitees as one comma-separated "users" parameter.
   */
  public List<NameValuePair> getParams() {
    return ImmutableList.<NameValuePair>of(
        new BasicNameValuePair("users", Joiner.on(',').join(inviteeIds)));
  }
}
