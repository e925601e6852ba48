/*
 * Parcelable factory behind GeneratedGraphQLPagesYouMayLikeFeedUnitItem.CREATOR: createFromParcel
 * builds a GraphQLPagesYouMayLikeFeedUnitItem through its Parcel constructor, and newArray returns
 * a typed array of the requested size; both untyped interface methods delegate to the typed ones.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLPagesYouMayLikeFeedUnitItemCreator implements Parcelable.Creator {
    GeneratedGraphQLPagesYouMayLikeFeedUnitItemCreator() {
    }

    @Override
    public Object createFromParcel(Parcel p) {
        return createTyped(p);
    }

    @Override
    public Object[] newArray(int s) {
        return newTypedArray(s);
    }

    public GraphQLPagesYouMayLikeFeedUnitItem createTyped(Parcel source) {
        return new GraphQLPagesYouMayLikeFeedUnitItem(source);
    }

    public GraphQLPagesYouMayLikeFeedUnitItem[] newTypedArray(int size) {
        return new GraphQLPagesYouMayLikeFeedUnitItem[size];
    }
}
