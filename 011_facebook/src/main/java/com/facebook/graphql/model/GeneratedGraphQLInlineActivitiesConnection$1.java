/*
 * Creator that Android uses to unparcel GraphQLInlineActivitiesConnection objects. The two untyped
 * Creator methods forward to typed helpers: one builds an instance from the Parcel and the other
 * allocates an array.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLInlineActivitiesConnection$1 implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public Object createFromParcel(Parcel parcel) {
        return createInlineActivitiesConnection(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public Object[] newArray(int i) {
        return newInlineActivitiesConnectionArray(i);
    }

    public GraphQLInlineActivitiesConnection createInlineActivitiesConnection(Parcel parcel) {
        return new GraphQLInlineActivitiesConnection(parcel);
    }

    /**
     * The array starts with every element null; the caller fills it.
     */
    public GraphQLInlineActivitiesConnection[] newInlineActivitiesConnectionArray(int i) {
        return new GraphQLInlineActivitiesConnection[i];
    }
}
