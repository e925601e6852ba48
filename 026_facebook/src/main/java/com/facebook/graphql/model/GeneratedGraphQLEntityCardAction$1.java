/*
 * Creator used by Android to turn a Parcel back into a GraphQLEntityCardAction through its Parcel
 * constructor, and to make typed GraphQLEntityCardAction arrays of the requested size.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLEntityCardAction$1 implements Parcelable.Creator {
    GeneratedGraphQLEntityCardAction$1() {
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return parseParcel(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newTypedArray(size);
    }

    public GraphQLEntityCardAction parseParcel(Parcel source) {
        return new GraphQLEntityCardAction(source);
    }

    public GraphQLEntityCardAction[] newTypedArray(int size) {
        return new GraphQLEntityCardAction[size];
    }
}
