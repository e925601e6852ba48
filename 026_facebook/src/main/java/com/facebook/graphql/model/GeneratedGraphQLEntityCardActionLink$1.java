/*
 * Creator used by Android to turn a Parcel back into a GraphQLEntityCardActionLink through its
 * Parcel constructor, and to make typed GraphQLEntityCardActionLink arrays of the requested size.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLEntityCardActionLink$1 implements Parcelable.Creator {
    GeneratedGraphQLEntityCardActionLink$1() {
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return parseParcel(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newTypedArray(size);
    }

    public GraphQLEntityCardActionLink parseParcel(Parcel source) {
        return new GraphQLEntityCardActionLink(source);
    }

    public GraphQLEntityCardActionLink[] newTypedArray(int size) {
        return new GraphQLEntityCardActionLink[size];
    }
}
