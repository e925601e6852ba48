/*
 * Android Creator for GraphQLLinkOpenActionLink. createFromParcel builds an instance from the
 * Parcel and newArray allocates an empty array of the requested length. Both go through the typed
 * helpers.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLLinkOpenActionLink$1 implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public Object createFromParcel(Parcel parcel) {
        return createLinkOpenActionLink(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public Object[] newArray(int i) {
        return newLinkOpenActionLinkArray(i);
    }

    public GraphQLLinkOpenActionLink createLinkOpenActionLink(Parcel parcel) {
        return new GraphQLLinkOpenActionLink(parcel);
    }

    /**
     * Every slot starts null.
     */
    public GraphQLLinkOpenActionLink[] newLinkOpenActionLinkArray(int i) {
        return new GraphQLLinkOpenActionLink[i];
    }
}
