/*
 * Lets Android rebuild GraphQLMegaphoneAction objects from a Parcel and allocate typed arrays of
 * them. The untyped createFromParcel and newArray delegate to typed methods, and the typed reader
 * calls the Parcel constructor.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLMegaphoneAction$1 implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return readTypedFromParcel(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newTypedArray(size);
    }

    public GraphQLMegaphoneAction readTypedFromParcel(Parcel source) {
        return new GraphQLMegaphoneAction(source);
    }

    public GraphQLMegaphoneAction[] newTypedArray(int size) {
        return new GraphQLMegaphoneAction[size];
    }
 }
