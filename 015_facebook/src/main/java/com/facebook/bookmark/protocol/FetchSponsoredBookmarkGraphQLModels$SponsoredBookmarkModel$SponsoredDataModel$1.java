/*
 * Serves as SponsoredDataModel's CREATOR. createFromParcel passes the Parcel to createModel, which
 * runs the model's protected Parcel constructor, and newArray passes the size to createModelArray
 * for a typed array.
 */
package com.facebook.bookmark.protocol;

import android.os.Parcel;
import android.os.Parcelable;

final class FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$SponsoredDataModel$1 implements Parcelable.Creator {
    FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$SponsoredDataModel$1() {
    }

    public final Object createFromParcel(Parcel source) {
        return createModel(source);
    }

    public final Object[] newArray(int size) {
        return createModelArray(size);
    }

    public FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$SponsoredDataModel createModel(Parcel source) {
        return new FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$SponsoredDataModel(source);
    }

    /**
     * Zero gives an empty array; otherwise every slot starts null.
     */
    public FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$SponsoredDataModel[] createModelArray(int size) {
        return new FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$SponsoredDataModel[size];
    }
}
