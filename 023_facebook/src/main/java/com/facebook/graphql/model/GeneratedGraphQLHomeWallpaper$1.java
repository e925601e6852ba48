/*
 * Parcelable creator for GraphQLHomeWallpaper: the untyped createFromParcel and newArray overrides
 * forward to typed helpers that call the model's Parcel constructor or allocate an array.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLHomeWallpaper$1 implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) { return createHomeWallpaperFromParcel(parcel); }

    @Override
    public Object[] newArray(int i) { return createHomeWallpaperArray(i); }

    public GraphQLHomeWallpaper createHomeWallpaperFromParcel(Parcel parcel) {
      return new GraphQLHomeWallpaper(parcel);
    }

    /**
     * The new array's slots all start as null; the Parcel machinery fills them afterwards.
     */
    public GraphQLHomeWallpaper[] createHomeWallpaperArray(int i) {
      return new GraphQLHomeWallpaper[i];
    }
}
