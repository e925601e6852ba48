/*
 * Parcelable creator for GraphQLInfoRequestFieldsConnection. createFromParcel and newArray forward
 * to typed helpers that call the connection's Parcel constructor or allocate an array of the
 * requested length.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLInfoRequestFieldsConnection$1 implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
      return createInfoRequestFieldsConnectionFromParcel(parcel);
    }

    @Override
    public Object[] newArray(int i) { return createInfoRequestFieldsConnectionArray(i); }

    public GraphQLInfoRequestFieldsConnection createInfoRequestFieldsConnectionFromParcel(
        Parcel parcel) {
      return new GraphQLInfoRequestFieldsConnection(parcel);
    }

    /**
     * All elements start as null; callers fill the slots after unparcelling each entry.
     */
    public GraphQLInfoRequestFieldsConnection[] createInfoRequestFieldsConnectionArray(int i) {
      return new GraphQLInfoRequestFieldsConnection[i];
    }
}
