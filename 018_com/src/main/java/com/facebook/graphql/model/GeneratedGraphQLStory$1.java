/*
 * Parcelable.Creator for GraphQLStory: the untyped interface methods forward to typed helpers that
 * rebuild a story from a Parcel or allocate an array of the requested size.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLStory$1 implements Parcelable.Creator
{
    @Override
    public Object createFromParcel(Parcel parcel)
    {
        return newStory(parcel);
    }

    @Override
    public Object[] newArray(int size)
    {
        return newStoryArray(size);
    }

    public GraphQLStory newStory(Parcel parcel)
    {
        return new GraphQLStory(parcel);
    }

    public GraphQLStory[] newStoryArray(int size)
    {
        return new GraphQLStory[size];
    }
}
