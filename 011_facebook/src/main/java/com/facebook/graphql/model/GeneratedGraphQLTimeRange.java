/*
 * Immutable pair of long values, end and start, filled through the @JsonProperty names, from a
 * GraphQLTimeRange$Builder, or from a Parcel. Both Parcel paths move end first and start second,
 * so swapping the order on only one side would silently swap the two values.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public abstract class GeneratedGraphQLTimeRange implements Parcelable {
    public static final Parcelable.Creator<GraphQLTimeRange> CREATOR = new GeneratedGraphQLTimeRange$1();
    @JsonProperty("end")
    public final long end;
    @JsonProperty("start")
    public final long start;

    protected GeneratedGraphQLTimeRange(Parcel in) {
        long __field_end = in.readLong();
        long __field_end_parsed = 0;
        __field_end_parsed = __field_end;
        end = __field_end_parsed;
        long __field_start = in.readLong();
        long __field_start_parsed = 0;
        __field_start_parsed = __field_start;
        start = __field_start_parsed;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(end);
        dest.writeLong(start);
    }

    public GeneratedGraphQLTimeRange() {
        // The no-argument constructor sets both values to 0, so an empty range parcels as two zero
        // longs.
        this.end = 0;
        this.start = 0;
    }

    protected GeneratedGraphQLTimeRange(GraphQLTimeRange$Builder builder) {
        this.end = builder.end;
        this.start = builder.start;
    }
}
