/*
 * Android Parcelable creator that turns a Parcel back into a
 * GraphQLPaginatedPeopleYouMayKnowFeedUnitUsersEdge and makes typed arrays of it.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLPaginatedPeopleYouMayKnowFeedUnitUsersEdge$1 implements Parcelable.Creator {
    GeneratedGraphQLPaginatedPeopleYouMayKnowFeedUnitUsersEdge$1() {
    }

    public GraphQLPaginatedPeopleYouMayKnowFeedUnitUsersEdge createFromParcel(Parcel parcel) {
        return new GraphQLPaginatedPeopleYouMayKnowFeedUnitUsersEdge(parcel);
    }

    /**
     * Elements start as null; the caller fills them.
     */
    public GraphQLPaginatedPeopleYouMayKnowFeedUnitUsersEdge[] newArray(int size) {
        return new GraphQLPaginatedPeopleYouMayKnowFeedUnitUsersEdge[size];
    }
}
