/*
 * Android Parcelable creator for the digital goods feed unit: createFromParcel rebuilds one
 * instance by passing the Parcel to the unit's Parcel constructor, and newArray returns an array
 * of the requested size with every slot null.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLDigitalGoodsFeedUnit$1 implements Parcelable.Creator {
    GeneratedGraphQLDigitalGoodsFeedUnit$1() {
    }

    public GraphQLDigitalGoodsFeedUnit createUnit(Parcel source) {
        return new GraphQLDigitalGoodsFeedUnit(source);
    }

    public GraphQLDigitalGoodsFeedUnit[] createUnitArray(int size) {
        return new GraphQLDigitalGoodsFeedUnit[size];
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return createUnit(source);
    }

    @Override
    public Object[] newArray(int size) {
        return createUnitArray(size);
    }
}
