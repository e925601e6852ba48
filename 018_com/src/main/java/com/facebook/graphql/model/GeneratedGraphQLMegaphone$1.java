/*
 * Lets Android rebuild GraphQLMegaphone objects from a Parcel and allocate typed arrays of them.
 * The untyped interface methods delegate to the typed ones, and the typed reader calls the Parcel
 * constructor.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLMegaphone$1 implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return readTypedFromParcel(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newTypedArray(size);
    }

    public GraphQLMegaphone readTypedFromParcel(Parcel source) {
        return new GraphQLMegaphone(source);
    }

    public GraphQLMegaphone[] newTypedArray(int size) {
        return new GraphQLMegaphone[size];
    }
 }
