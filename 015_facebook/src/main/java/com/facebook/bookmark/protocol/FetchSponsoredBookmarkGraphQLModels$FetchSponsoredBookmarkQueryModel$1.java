/*
 * Rebuilds FetchSponsoredBookmarkQueryModel objects from a Parcel as the model's CREATOR.
 * createFromParcel passes the Parcel to createModel, which runs the model's protected Parcel
 * constructor, and newArray passes the size to createModelArray.
 */
package com.facebook.bookmark.protocol;

import android.os.Parcel;
import android.os.Parcelable;

final class FetchSponsoredBookmarkGraphQLModels$FetchSponsoredBookmarkQueryModel$1 implements Parcelable.Creator {
    FetchSponsoredBookmarkGraphQLModels$FetchSponsoredBookmarkQueryModel$1() {
    }

    public final Object createFromParcel(Parcel source) {
        return createModel(source);
    }

    /**
     * Every slot of the returned array starts null, and a size of zero gives an empty array.
     */
    public final Object[] newArray(int size) {
        return createModelArray(size);
    }

    public FetchSponsoredBookmarkGraphQLModels$FetchSponsoredBookmarkQueryModel createModel(Parcel source) {
        return new FetchSponsoredBookmarkGraphQLModels$FetchSponsoredBookmarkQueryModel(source);
    }

    public FetchSponsoredBookmarkGraphQLModels$FetchSponsoredBookmarkQueryModel[] createModelArray(int size) {
        return new FetchSponsoredBookmarkGraphQLModels$FetchSponsoredBookmarkQueryModel[size];
    }
}
