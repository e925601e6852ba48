/*
 * Rebuilds GraphQLInfoRequestFieldsConnection objects from a Parcel for Android's Parcelable
 * machinery. createFromParcel and newArray only forward to the typed helpers below, which call the
 * Parcel constructor or allocate an array.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLInfoRequestFieldsConnection$1 implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public Object createFromParcel(Parcel parcel) {
        return createFieldsConnection(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public Object[] newArray(int i) {
        return newFieldsConnectionArray(i);
    }

    public GraphQLInfoRequestFieldsConnection createFieldsConnection(Parcel parcel) {
        return new GraphQLInfoRequestFieldsConnection(parcel);
    }

    /**
     * Returns i empty (null) slots, which the Parcel reader fills in afterwards.
     */
    public GraphQLInfoRequestFieldsConnection[] newFieldsConnectionArray(int i) {
        return new GraphQLInfoRequestFieldsConnection[i];
    }
}
