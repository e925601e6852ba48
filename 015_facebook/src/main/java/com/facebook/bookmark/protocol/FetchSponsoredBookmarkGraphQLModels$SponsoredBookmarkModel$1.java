/*
 * Acts as SponsoredBookmarkModel's CREATOR. createFromParcel passes the Parcel to createModel,
 * which runs the model's protected Parcel constructor, and newArray passes the size to
 * createModelArray for a typed array.
 */
package com.facebook.bookmark.protocol;

import android.os.Parcel;
import android.os.Parcelable;

final class FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$1 implements Parcelable.Creator {
    FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$1() {
    }

    public final Object createFromParcel(Parcel source) {
        return createModel(source);
    }

    public final Object[] newArray(int size) {
        return createModelArray(size);
    }

    public FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel createModel(Parcel source) {
        return new FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel(source);
    }

    /**
     * A size of zero yields an empty array; otherwise every slot starts null.
     */
    public FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel[] createModelArray(int size) {
        return new FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel[size];
    }
}
