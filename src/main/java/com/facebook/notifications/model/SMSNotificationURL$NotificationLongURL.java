/*
 * Holds the long URL of one SMS notification link, read from JSON by a generated deserializer and
 * passed between Android components as a Parcelable. The parcel form is a single string:
 * writeToParcel writes it, and the parcel constructor, which CREATOR calls, reads it back.
 */
package com.facebook.notifications.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

/**
 * One entry of {@link SMSNotificationURL}'s "data": the full URL an SMS notification links to.
 */
@AutoGenJsonDeserializer
@JsonDeserialize(using = SMSNotificationURL_NotificationLongURLDeserializer.class)
public class SMSNotificationURL$NotificationLongURL implements Parcelable {
  /**
   * Android's Parcelable contract looks this static field up by name to rebuild instances and
   * arrays from a parcel.
   */
  public static final Parcelable.Creator<SMSNotificationURL$NotificationLongURL> CREATOR =
      new Parcelable.Creator<SMSNotificationURL$NotificationLongURL>() {
        @Override
        public SMSNotificationURL$NotificationLongURL createFromParcel(Parcel parcel) {
          return new SMSNotificationURL$NotificationLongURL(parcel);
        }

        @Override
        public SMSNotificationURL$NotificationLongURL[] newArray(int size) {
          return new SMSNotificationURL$NotificationLongURL[size];
        }
      };

  @JsonProperty("long_url")
  public final String longUrl;

  /** Leaves the URL null; JSON binding fills the final field. */
  private SMSNotificationURL$NotificationLongURL() {
    this.longUrl = null;
  }

  /**
   * Reads the one string that writeToParcel wrote, so reads and writes must stay in the same order
   * if fields are added.
   */
  SMSNotificationURL$NotificationLongURL(Parcel parcel) {
    this.longUrl = parcel.readString();
  }

  @Override
  public int describeContents() {
    // No file descriptors are carried, so no content flags are set.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(longUrl);
  }
}
