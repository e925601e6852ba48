/*
 * Parcelable creator that GeneratedGraphQLInlineActivitiesConnection exposes as its CREATOR. The
 * untyped overrides delegate to typed helpers that construct a GraphQLInlineActivitiesConnection
 * from a Parcel or allocate a typed array.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLInlineActivitiesConnection$1 implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
      return createInlineActivitiesConnectionFromParcel(parcel);
    }

    @Override
    public Object[] newArray(int i) { return createInlineActivitiesConnectionArray(i); }

    public GraphQLInlineActivitiesConnection createInlineActivitiesConnectionFromParcel(
        Parcel parcel) {
      return new GraphQLInlineActivitiesConnection(parcel);
    }

    /**
     * The returned array has the requested length, with every slot null.
     */
    public GraphQLInlineActivitiesConnection[] createInlineActivitiesConnectionArray(int i) {
      return new GraphQLInlineActivitiesConnection[i];
    }
}
