package com.facebook.messaging.rtc.adminmsg;

/**
 * POJO class that stores all the properties of a voip admin message.
 */
/*package*/ final class RTCAdminMsgProperties {
  /*package*/ final boolean answered;
  /*package*/ final String senderId;
  /*package*/ final long timestamp;
  /*package*/ final boolean remote;
  /*package*/ final long duration;

  /*package*/ RTCAdminMsgProperties(RTCAdminMsgProperties$Builder builder) {
    // Values the builder never set fall back to defaults: 0 for timestamp and duration, false for
    // the flags, and an empty string for senderId.
    if (builder.timestamp != null) {
      this.timestamp = builder.timestamp;
    } else {
      this.timestamp = 0;
    }
    if (builder.duration != null) {
      this.duration = builder.duration;
    } else {
      this.duration = 0;
    }
    this.answered = Boolean.TRUE.equals(builder.answered);
    this.remote = Boolean.TRUE.equals(builder.remote);
    if (builder.senderId != null) {
      this.senderId = builder.senderId;
    } else {
      this.senderId = "";
    }
  }
}
