/*
 * Marks one part of a name by its offset and length together with a part string, and copies the
 * two ints and the string through an Android Parcel.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public abstract class GeneratedGraphQLNamePart implements Parcelable {

    @JsonProperty("length")
    public final int length;

    @JsonProperty("offset")
    public final int offset;

    @JsonProperty("part")
    public final String part;

    public GeneratedGraphQLNamePart() {
        this.length = 0;
        this.offset = 0;
        this.part = null;
    }

    protected GeneratedGraphQLNamePart(Parcel parcel) {
        // The length and offset are both ints, so their read order must match writeToParcel
        // exactly or the two would swap without error.
        this.length = parcel.readInt();
        this.offset = parcel.readInt();
        this.part = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.length);
        parcel.writeInt(this.offset);
        parcel.writeString(this.part);
    }

    public static final Creator<GraphQLNamePart> CREATOR = new GeneratedGraphQLNamePart$1();
}
