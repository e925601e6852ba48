/*
 * Creator that Android calls to rebuild GraphQLEventMembersConnection objects from a Parcel:
 * createFromParcel runs that class's Parcel constructor through parseParcel, and newArray returns
 * a typed array through newTypedArray.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLEventMembersConnection$1 implements Parcelable.Creator {
    GeneratedGraphQLEventMembersConnection$1() {
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return parseParcel(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newTypedArray(size);
    }

    public GraphQLEventMembersConnection parseParcel(Parcel source) {
        return new GraphQLEventMembersConnection(source);
    }

    public GraphQLEventMembersConnection[] newTypedArray(int size) {
        return new GraphQLEventMembersConnection[size];
    }
}
