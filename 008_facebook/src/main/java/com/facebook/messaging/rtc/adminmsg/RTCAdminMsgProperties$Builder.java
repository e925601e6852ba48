/*
 * Collects call-log properties from an attachment's key/value list and turns them into an
 * RTCAdminMsgProperties. applyProperties parses each recognized key into a nullable field. build
 * hands the builder to the properties constructor, which replaces any field left null with zero,
 * false or an empty string.
 */
package com.facebook.messaging.rtc.adminmsg;

import com.facebook.messaging.graphql.threads.ThreadQueriesInterfaces$AttachmentStoryFields$Properties;
import com.facebook.user.model.UserKey;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Use Builder to parse and store the properties of a voip admin message.
 */
public final class RTCAdminMsgProperties$Builder {
  /**
   * Null means the key was absent from the list.
   */
  @Nullable public Long timestamp;
  @Nullable public String senderId;
  @Nullable public Boolean answered;
  @Nullable public Boolean remote;
  @Nullable public Long duration;
  UserKey loggedInUserKey;

  public RTCAdminMsgProperties$Builder(UserKey loggedInUserKey) { this.loggedInUserKey = loggedInUserKey; }

  public final RTCAdminMsgProperties build() {
    return new RTCAdminMsgProperties(this);
  }

  /**
   * Fills in property values through an XMA's property list.
   */
  public final RTCAdminMsgProperties$Builder applyProperties(
      ImmutableList<? extends ThreadQueriesInterfaces$AttachmentStoryFields$Properties> properties) {
    // Keys are matched exactly, so only "senderID" with that casing sets the sender. Unknown keys
    // are skipped, and a repeated key overwrites the earlier value. A non-numeric timestamp or
    // duration makes parseLong throw NumberFormatException, which leaves the builder partly
    // filled.
    for (ThreadQueriesInterfaces$AttachmentStoryFields$Properties property : properties) {
      if (property.getKey().equals("answered")) {
        setAnswered(Boolean.parseBoolean(property.getValue()));
      } else if (property.getKey().equals("timestamp")) {
        setTimestamp(Long.parseLong(property.getValue()));
      } else if (property.getKey().equals("duration")) {
        setDuration(Long.parseLong(property.getValue()));
      } else if (property.getKey().equals("senderID")) {
        setSenderId(property.getValue());
      }
    }
    return this;
  }

  private RTCAdminMsgProperties$Builder setTimestamp(@Nullable Long timestamp) {
    this.timestamp = timestamp;
    return this;
  }

  private RTCAdminMsgProperties$Builder setDuration(@Nullable Long duration) {
    this.duration = duration;
    return this;
  }

  private RTCAdminMsgProperties$Builder setAnswered(@Nullable Boolean answered) {
    this.answered = answered;
    return this;
  }

  private RTCAdminMsgProperties$Builder setSenderId(@Nullable String senderId) {
    this.senderId = senderId;
    if (senderId != null) {
      // remote is true when the sender differs from the logged-in user, e.g. sender "12" with user
      // "34" gives true; a null sender leaves remote null, which build turns into false.
      this.remote = !senderId.equals(loggedInUserKey.getId());
    }
    return this;
  }
}
