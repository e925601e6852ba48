/*
 * Parcelable.Creator for GraphQLInstagramPhotosFromFriendsFeedUnitItem: createFromParcel and
 * newArray delegate to typed methods that call the model's Parcel constructor or allocate a typed
 * array.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLInstagramPhotosFromFriendsFeedUnitItemCreator implements Parcelable.Creator {
    GeneratedGraphQLInstagramPhotosFromFriendsFeedUnitItemCreator() {
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return createModel(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return newModelArray(i);
    }

    public GraphQLInstagramPhotosFromFriendsFeedUnitItem createModel(Parcel parcel) {
        return new GraphQLInstagramPhotosFromFriendsFeedUnitItem(parcel);
    }

    /**
     * Array slots start as null, and a negative size throws NegativeArraySizeException.
     */
    public GraphQLInstagramPhotosFromFriendsFeedUnitItem[] newModelArray(int i) {
        return new GraphQLInstagramPhotosFromFriendsFeedUnitItem[i];
    }
}
