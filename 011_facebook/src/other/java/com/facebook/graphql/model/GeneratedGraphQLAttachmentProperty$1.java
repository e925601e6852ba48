/*
 * Parcelable.Creator that the attachment property's CREATOR field holds: createFromParcel builds a
 * GraphQLAttachmentProperty from the parcel via readFromParcel, and newArray allocates a typed
 * array via allocateArray.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLAttachmentProperty$1 implements Parcelable.Creator {
    GeneratedGraphQLAttachmentProperty$1() {
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return readFromParcel(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return allocateArray(i);
    }

    public GraphQLAttachmentProperty readFromParcel(Parcel source) {
        return new GraphQLAttachmentProperty(source);
    }

    public GraphQLAttachmentProperty[] allocateArray(int size) {
        return new GraphQLAttachmentProperty[size];
    }
}
