/*
 * Parcelable creator for GraphQLPeopleYouMayKnowFeedUnitItem: createFromParcel passes the Parcel
 * to the model's Parcel constructor, and newArray makes an empty typed array.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLPeopleYouMayKnowFeedUnitItem$1 implements Parcelable.Creator {
    GeneratedGraphQLPeopleYouMayKnowFeedUnitItem$1() {
    }

    public GraphQLPeopleYouMayKnowFeedUnitItem createFromParcel(Parcel parcel) {
        return new GraphQLPeopleYouMayKnowFeedUnitItem(parcel);
    }

    public GraphQLPeopleYouMayKnowFeedUnitItem[] newArray(int size) {
        return new GraphQLPeopleYouMayKnowFeedUnitItem[size];
    }
}
