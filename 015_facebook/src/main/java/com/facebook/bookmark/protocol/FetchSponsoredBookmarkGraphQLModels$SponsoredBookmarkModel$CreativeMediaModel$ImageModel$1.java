/*
 * Rebuilds ImageModel objects for Android parcelling. createFromParcel delegates to createModel,
 * which calls the model's protected Parcel constructor, and newArray delegates to
 * createModelArray.
 */
package com.facebook.bookmark.protocol;

import android.os.Parcel;
import android.os.Parcelable;

final class FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$CreativeMediaModel$ImageModel$1 implements Parcelable.Creator {
    FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$CreativeMediaModel$ImageModel$1() {
    }

    public final Object createFromParcel(Parcel source) {
        return createModel(source);
    }

    public final Object[] newArray(int size) {
        return createModelArray(size);
    }

    public FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$CreativeMediaModel$ImageModel createModel(Parcel source) {
        return new FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$CreativeMediaModel$ImageModel(source);
    }

    /**
     * Makes a typed array whose slots all start null. A size of zero gives an empty array, and a
     * negative size makes Java throw NegativeArraySizeException.
     */
    public FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$CreativeMediaModel$ImageModel[] createModelArray(int size) {
        return new FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$CreativeMediaModel$ImageModel[size];
    }
}
