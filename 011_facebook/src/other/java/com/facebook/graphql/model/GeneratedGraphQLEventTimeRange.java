/*
 * Holds an event's end, start and timezone as three strings bound to JSON keys, and copies them
 * across a Parcel as three strings. Both writing and reading use the order end, start, timezone.
 * Swapping two reads would silently swap start and end, because all three fields share one type
 * and nothing in the Parcel tells them apart.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public abstract class GeneratedGraphQLEventTimeRange implements Parcelable {
    /**
     * Parcel readers use this field to rebuild the concrete GraphQLEventTimeRange through its
     * Parcel constructor.
     */
    public static final Creator<GraphQLEventTimeRange> CREATOR = new EventTimeRangeCreator();
    @JsonProperty("end")
    public final String end;
    @JsonProperty("start")
    public final String start;
    @JsonProperty("timezone")
    public final String timezone;

    static final class EventTimeRangeCreator implements Creator<GraphQLEventTimeRange> {
        EventTimeRangeCreator() {
        }

        public final GraphQLEventTimeRange createFromParcel(Parcel parcel) {
            return new GraphQLEventTimeRange(parcel);
        }

        public final GraphQLEventTimeRange[] newArray(int i) {
            return new GraphQLEventTimeRange[i];
        }
    }

    public GeneratedGraphQLEventTimeRange() {
        this.end = null;
        this.start = null;
        this.timezone = null;
    }

    protected GeneratedGraphQLEventTimeRange(Parcel parcel) {
        this.end = parcel.readString();
        this.start = parcel.readString();
        this.timezone = parcel.readString();
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.end);
        parcel.writeString(this.start);
        parcel.writeString(this.timezone);
    }

    public int describeContents() {
        return 0;
    }
}
