/*
 * Parcelable creator for GraphQLPageBrowserCategoryInfo that turns a Parcel into a model and sizes
 * typed arrays.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLPageBrowserCategoryInfo$1 implements Parcelable.Creator {
    GeneratedGraphQLPageBrowserCategoryInfo$1() {
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Delegates to parseParcel, so the bytes read are whatever the model's Parcel constructor
        // consumes.
        return parseParcel(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        // Returns an all-null array of size i.
        return newArrayOfSize(i);
    }

    public GraphQLPageBrowserCategoryInfo parseParcel(Parcel in) {
        return new GraphQLPageBrowserCategoryInfo(in);
    }

    public GraphQLPageBrowserCategoryInfo[] newArrayOfSize(int size) {
        return new GraphQLPageBrowserCategoryInfo[size];
    }
}
