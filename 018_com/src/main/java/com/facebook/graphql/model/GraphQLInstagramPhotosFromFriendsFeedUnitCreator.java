/*
 * Supplies the Parcelable.Creator behind CREATOR. createFromParcel hands the parcel to the
 * concrete unit's Parcel constructor, and newArray returns a typed array of the requested length
 * with every slot null.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GraphQLInstagramPhotosFromFriendsFeedUnitCreator implements Parcelable.Creator {
    GraphQLInstagramPhotosFromFriendsFeedUnitCreator() {
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return readFromParcel(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return createArray(i);
    }

    public GraphQLInstagramPhotosFromFriendsFeedUnit readFromParcel(Parcel parcel) {
        return new GraphQLInstagramPhotosFromFriendsFeedUnit(parcel);
    }

    public GraphQLInstagramPhotosFromFriendsFeedUnit[] createArray(int i) {
        return new GraphQLInstagramPhotosFromFriendsFeedUnit[i];
    }
}
