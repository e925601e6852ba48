/*
 * Android Parcelable.Creator for GraphQLStoryTopicsContext that rebuilds one object from a parcel
 * and allocates typed arrays of it.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLStoryTopicsContext$1 implements Parcelable.Creator {

/**
 * The parcel constructor reads pivotal topics and then trending topics, the same order
 * writeToParcel wrote them in.
 */
@Override
    public Object createFromParcel(Parcel parcel) {
        return readTopicsContext(parcel);
    }

@Override
    public Object[] newArray(int size) {
        return createTopicsContextArray(size);
    }

       public GraphQLStoryTopicsContext readTopicsContext(Parcel parcel) {
        return new GraphQLStoryTopicsContext(parcel);
    }

            public GraphQLStoryTopicsContext[] createTopicsContextArray(int size) {
        // Elements start as null.
        return new GraphQLStoryTopicsContext[size];
    }

            }
