/*
 * Rebuilds GraphQLEntityWithImage objects from a Parcel for the CREATOR field of the
 * entity-with-image base class. The untyped createFromParcel and newArray only forward to the
 * typed helpers below, which call the Parcel constructor or allocate an array of the given size.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLEntityWithImageCreator implements Parcelable.Creator {
    GeneratedGraphQLEntityWithImageCreator() {
    }

    public final Object createFromParcel(Parcel parcel) {
        return readEntityWithImage(parcel);
    }

    public final Object[] newArray(int i) {
        return createEntityWithImageArray(i);
    }

    public GraphQLEntityWithImage readEntityWithImage(Parcel parcel) {
        return new GraphQLEntityWithImage(parcel);
    }

    public GraphQLEntityWithImage[] createEntityWithImageArray(int i) {
        return new GraphQLEntityWithImage[i];
    }
}
