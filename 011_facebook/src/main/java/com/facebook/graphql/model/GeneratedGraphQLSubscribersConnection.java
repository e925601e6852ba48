package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A GraphQl node object with name 'GraphQLSubscribersConnection'
 * DO NOT EDIT THIS GENERATED FILE
 */
public abstract class GeneratedGraphQLSubscribersConnection implements Parcelable {

    public static final Parcelable.Creator<GraphQLSubscribersConnection> CREATOR =
            new GeneratedGraphQLSubscribersConnection$1();

    /**
     * The fields/objects which make up this node.
     */
    @JsonProperty("count")
    public final int count;

    public GeneratedGraphQLSubscribersConnection() {
        this.count = 0;
    }

    protected GeneratedGraphQLSubscribersConnection(Parcel parcel) {
        this.count = parcel.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.count);
    }
}
