/*
 * Parcelable factory behind
 * GeneratedGraphQLPaginatedPeopleYouMayKnowFeedUnitUsersConnection.CREATOR: createFromParcel
 * builds a GraphQLPaginatedPeopleYouMayKnowFeedUnitUsersConnection through its Parcel constructor,
 * and newArray returns a typed array of the requested size; both untyped interface methods
 * delegate to the typed ones.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLPaginatedPeopleYouMayKnowFeedUnitUsersConnectionCreator implements Parcelable.Creator {
    GeneratedGraphQLPaginatedPeopleYouMayKnowFeedUnitUsersConnectionCreator() {
    }

    @Override
    public Object createFromParcel(Parcel p) {
        return createTyped(p);
    }

    @Override
    public Object[] newArray(int s) {
        return newTypedArray(s);
    }

    public GraphQLPaginatedPeopleYouMayKnowFeedUnitUsersConnection createTyped(Parcel source) {
        return new GraphQLPaginatedPeopleYouMayKnowFeedUnitUsersConnection(source);
    }

    public GraphQLPaginatedPeopleYouMayKnowFeedUnitUsersConnection[] newTypedArray(int size) {
        return new GraphQLPaginatedPeopleYouMayKnowFeedUnitUsersConnection[size];
    }
}
