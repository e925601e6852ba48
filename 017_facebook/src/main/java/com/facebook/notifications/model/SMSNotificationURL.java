/*
 * Holds a list of long-URL entries read from the JSON key "data" and carries it between Android
 * components as a Parcelable. The parcel form is only the typed list, written by writeToParcel and
 * read back in the Parcel constructor.
 */
package com.facebook.notifications.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;

@AutoGenJsonDeserializer
public class SMSNotificationURL implements Parcelable {
    public static final Parcelable.Creator<SMSNotificationURL> CREATOR = new Parcelable.Creator<SMSNotificationURL>() {
        @Override
        public SMSNotificationURL createFromParcel(Parcel parcel) {
            return new SMSNotificationURL(parcel);
        }

        @Override
        public SMSNotificationURL[] newArray(int size) {
            return new SMSNotificationURL[size];
        }
    };

    @JsonProperty("data")
    public final ImmutableList<SMSNotificationURL$NotificationLongURL> notificationLongUrlList;

    /**
     * Leaves the list null; the matching deserializer maps the "data" key onto this field.
     */
    private SMSNotificationURL() {
        this.notificationLongUrlList = null;
    }

    /**
     * Must read exactly what writeToParcel wrote: a typed list decoded with the entry type's
     * CREATOR, then copied into an immutable list.
     */
    public SMSNotificationURL(Parcel parcel) {
        ArrayList arrayList = new ArrayList();
        parcel.readTypedList(arrayList, SMSNotificationURL$NotificationLongURL.CREATOR);
        this.notificationLongUrlList = ImmutableList.copyOf(arrayList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(this.notificationLongUrlList);
    }
}
