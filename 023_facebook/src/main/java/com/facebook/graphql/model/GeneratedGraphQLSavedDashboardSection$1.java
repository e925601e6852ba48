/*
 * Parcelable.Creator for GraphQLSavedDashboardSection: createFromParcel goes through
 * parseFromParcel to the model's Parcel constructor, and newArray goes through createArray to
 * return an array of the requested size with every slot null.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLSavedDashboardSection$1 implements Parcelable.Creator {
    GeneratedGraphQLSavedDashboardSection$1() {
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return parseFromParcel(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return createArray(i);
    }

    public GraphQLSavedDashboardSection parseFromParcel(Parcel source) {
        return new GraphQLSavedDashboardSection(source);
    }

    public GraphQLSavedDashboardSection[] createArray(int size) {
        return new GraphQLSavedDashboardSection[size];
    }
}
