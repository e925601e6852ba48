/*
 * Android Parcelable factory for click action link models: createFromParcel and newArray delegate
 * to typed helpers, which call the model's parcel constructor or allocate an empty typed array of
 * the requested size.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GraphQLAYMTLogClickActionLink$ParcelCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return fromParcel(source);
    }

    @Override
    public Object[] newArray(int size) {
        return arrayOf(size);
    }

    public GraphQLAYMTLogClickActionLink fromParcel(Parcel source) {
        return new GraphQLAYMTLogClickActionLink(source);
    }

    public GraphQLAYMTLogClickActionLink[] arrayOf(int size) {
        return new GraphQLAYMTLogClickActionLink[size];
    }
}
