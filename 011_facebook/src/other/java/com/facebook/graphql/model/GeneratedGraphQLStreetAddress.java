package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A GraphQl node object with name 'GraphQLStreetAddress'
 * DO NOT EDIT THIS GENERATED FILE
 */
public abstract class GeneratedGraphQLStreetAddress implements Parcelable {

    public static final Parcelable.Creator<GraphQLStreetAddress> CREATOR =
            new GeneratedGraphQLStreetAddress$1();

    /**
     * The fields/objects which make up this node.
     */
    @JsonProperty("city")
    public final String city;
    @JsonProperty("country")
    public final String country;
    @JsonProperty("full_address")
    public final String fullAddress;
    @JsonProperty("postal_code")
    public final String postalCode;
    @JsonProperty("street")
    public final String street;

    public GeneratedGraphQLStreetAddress() {
        this.city = null;
        this.country = null;
        this.fullAddress = null;
        this.postalCode = null;
        this.street = null;
    }

    protected GeneratedGraphQLStreetAddress(Parcel parcel) {
        this.city = parcel.readString();
        this.country = parcel.readString();
        this.fullAddress = parcel.readString();
        this.postalCode = parcel.readString();
        this.street = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.city);
        parcel.writeString(this.country);
        parcel.writeString(this.fullAddress);
        parcel.writeString(this.postalCode);
        parcel.writeString(this.street);
    }
}
