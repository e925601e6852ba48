/*
 * Parcelable creator for GraphQLFriendsNearbyFeedUnitItem: createFromParcel delegates to the
 * model's Parcel constructor, and newArray returns a null-filled typed array of the given size.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLFriendsNearbyFeedUnitItem$1 implements Parcelable.Creator<GraphQLFriendsNearbyFeedUnitItem> {
    @Override
    public GraphQLFriendsNearbyFeedUnitItem createFromParcel(Parcel source) {
      return new GraphQLFriendsNearbyFeedUnitItem(source);
    }

    @Override
    public GraphQLFriendsNearbyFeedUnitItem[] newArray(int size) {
      return new GraphQLFriendsNearbyFeedUnitItem[size];
    }

}
