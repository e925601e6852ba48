/*
 * Parcelable creator used by Android to rebuild a GraphQLFriendLocationFeedUnitItem:
 * createFromParcel hands the parcel to the model's Parcel constructor, and newArray allocates a
 * typed array of the requested size.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLFriendLocationFeedUnitItem$1 implements Parcelable.Creator<GraphQLFriendLocationFeedUnitItem> {
    @Override
    public GraphQLFriendLocationFeedUnitItem createFromParcel(Parcel source) {
      return new GraphQLFriendLocationFeedUnitItem(source);
    }

    @Override
    public GraphQLFriendLocationFeedUnitItem[] newArray(int size) {
      return new GraphQLFriendLocationFeedUnitItem[size];
    }

}
