/*
 * Parcelable creator for GraphQLHomeWallpapersConnection, referenced by the models that hold a
 * results connection. The untyped overrides delegate to typed helpers, so a Parcel read yields a
 * connection built by its Parcel constructor.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLHomeWallpapersConnection$1 implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) { return createHomeWallpapersConnectionFromParcel(parcel); }

    @Override
    public Object[] newArray(int i) { return createHomeWallpapersConnectionArray(i); }

    public GraphQLHomeWallpapersConnection createHomeWallpapersConnectionFromParcel(Parcel parcel) {
      return new GraphQLHomeWallpapersConnection(parcel);
    }

    /**
     * The array starts with null elements, and its length is the count the caller asks for.
     */
    public GraphQLHomeWallpapersConnection[] createHomeWallpapersConnectionArray(int i) {
      return new GraphQLHomeWallpapersConnection[i];
    }
}
