/*
 * Acts as Image75Model's CREATOR. createFromParcel forwards the Parcel to createModel, which runs
 * the model's protected Parcel constructor, and newArray forwards the size to createModelArray.
 */
package com.facebook.bookmark.protocol;

import android.os.Parcel;
import android.os.Parcelable;

final class FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$Image75Model$1 implements Parcelable.Creator {
    FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$Image75Model$1() {
    }

    /**
     * Returns Object as the raw Creator interface requires; the object is always an Image75Model.
     */
    public final Object createFromParcel(Parcel source) {
        return createModel(source);
    }

    public final Object[] newArray(int size) {
        return createModelArray(size);
    }

    public FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$Image75Model createModel(Parcel source) {
        return new FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$Image75Model(source);
    }

    public FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$Image75Model[] createModelArray(int size) {
        return new FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$Image75Model[size];
    }
}
