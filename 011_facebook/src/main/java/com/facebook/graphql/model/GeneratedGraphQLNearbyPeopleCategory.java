/*
 * Carries a nearby-people category's identifier, required flag and title, and writes them to or
 * reads them from an Android Parcel in that order.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public abstract class GeneratedGraphQLNearbyPeopleCategory implements Parcelable {

    @JsonProperty("category_identifier")
    public final String categoryIdentifier;

    @JsonProperty("is_required")
    public final boolean isRequired;

    @JsonProperty("title")
    public final GraphQLTextWithEntities title;

    public GeneratedGraphQLNearbyPeopleCategory() {
        this.categoryIdentifier = null;
        this.isRequired = false;
        this.title = null;
    }

    protected GeneratedGraphQLNearbyPeopleCategory(Parcel parcel) {
        this.categoryIdentifier = parcel.readString();
        // The flag travels as one byte: writeToParcel stores 1 for true and 0 for false. Only a
        // byte equal to 1 reads back as true, so 0 and 2 both give false.
        this.isRequired = parcel.readByte() == (byte) 1;
        this.title = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.categoryIdentifier);
        parcel.writeByte((byte) (this.isRequired ? 1 : 0));
        parcel.writeParcelable(this.title, i);
    }

    public static final Creator<GraphQLNearbyPeopleCategory> CREATOR = new GeneratedGraphQLNearbyPeopleCategory$1();
}
