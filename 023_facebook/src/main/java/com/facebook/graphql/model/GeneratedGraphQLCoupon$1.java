/*
 * Android uses this creator to rebuild a GraphQLCoupon through its Parcel constructor, and to size
 * empty arrays of coupons.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLCoupon$1 implements Parcelable.Creator<GraphQLCoupon> {

    GeneratedGraphQLCoupon$1() {
    }

    public GraphQLCoupon createFromParcel(Parcel parcel) {
        return new GraphQLCoupon(parcel);
    }

    public GraphQLCoupon[] newArray(int size) {
        return new GraphQLCoupon[size];
    }
}
