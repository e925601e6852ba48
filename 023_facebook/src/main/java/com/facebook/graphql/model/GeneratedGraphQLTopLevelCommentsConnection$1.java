/*
 * Parcel creator for top-level comment connections. createFromParcel routes through readFromParcel
 * to the concrete class's Parcel constructor, and newArray returns a typed array of the requested
 * size.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLTopLevelCommentsConnection$1 implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return readFromParcel(source);
    }

    public GraphQLTopLevelCommentsConnection readFromParcel(Parcel source) {
        return new GraphQLTopLevelCommentsConnection(source);
    }

    @Override
    public Object[] newArray(int size) {
        return createArray(size);
    }

    public GraphQLTopLevelCommentsConnection[] createArray(int size) {
        return new GraphQLTopLevelCommentsConnection[size];
    }
}
