/*
 * Lets Android rebuild GraphQLMobileZeroUpsellFeedUnitItem objects from a Parcel and allocate
 * typed arrays of them. The untyped interface methods forward to typed versions, and the typed
 * reader calls the item's Parcel constructor.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLMobileZeroUpsellFeedUnitItem$1 implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return readTypedFromParcel(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newTypedArray(size);
    }

    public GraphQLMobileZeroUpsellFeedUnitItem readTypedFromParcel(Parcel source) {
        return new GraphQLMobileZeroUpsellFeedUnitItem(source);
    }

    public GraphQLMobileZeroUpsellFeedUnitItem[] newTypedArray(int size) {
        return new GraphQLMobileZeroUpsellFeedUnitItem[size];
    }
 }
