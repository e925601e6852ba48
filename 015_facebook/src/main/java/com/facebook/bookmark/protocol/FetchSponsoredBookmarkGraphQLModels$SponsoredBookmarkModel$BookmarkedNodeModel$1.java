/*
 * Serves as BookmarkedNodeModel's CREATOR. createFromParcel hands the Parcel to createModel, which
 * invokes the model's protected Parcel constructor, and newArray hands the size to
 * createModelArray.
 */
package com.facebook.bookmark.protocol;

import android.os.Parcel;
import android.os.Parcelable;

final class FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$BookmarkedNodeModel$1 implements Parcelable.Creator {
    FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$BookmarkedNodeModel$1() {
    }

    public final Object createFromParcel(Parcel source) {
        return createModel(source);
    }

    public final Object[] newArray(int size) {
        return createModelArray(size);
    }

    /**
     * Typed counterpart of createFromParcel. The constructor it calls reads fields in the order
     * the model's writeToParcel wrote them.
     */
    public FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$BookmarkedNodeModel createModel(Parcel source) {
        return new FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$BookmarkedNodeModel(source);
    }

    public FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$BookmarkedNodeModel[] createModelArray(int size) {
        return new FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$BookmarkedNodeModel[size];
    }
}
