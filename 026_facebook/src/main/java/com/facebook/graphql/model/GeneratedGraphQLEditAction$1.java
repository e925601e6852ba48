/*
 * Creator used by Android to turn a Parcel back into a GraphQLEditAction through its Parcel
 * constructor, and to make typed GraphQLEditAction arrays when newArray is called.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLEditAction$1 implements Parcelable.Creator {
    GeneratedGraphQLEditAction$1() {
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return parseParcel(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newTypedArray(size);
    }

    public GraphQLEditAction parseParcel(Parcel source) {
        return new GraphQLEditAction(source);
    }

    public GraphQLEditAction[] newTypedArray(int size) {
        return new GraphQLEditAction[size];
    }
}
