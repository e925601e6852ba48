/*
 * Serves as the CREATOR of BookmarksModel. createFromParcel forwards the Parcel to createModel,
 * which reads the model through its protected Parcel constructor, while newArray forwards to
 * createModelArray for a typed array.
 */
package com.facebook.bookmark.protocol;

import android.os.Parcel;
import android.os.Parcelable;

final class FetchSponsoredBookmarkGraphQLModels$FetchSponsoredBookmarkQueryModel$BookmarksModel$1 implements Parcelable.Creator {
    FetchSponsoredBookmarkGraphQLModels$FetchSponsoredBookmarkQueryModel$BookmarksModel$1() {
    }

    /**
     * Returns the plain Object that the untyped Parcelable.Creator requires; the concrete type
     * comes from createModel.
     */
    public final Object createFromParcel(Parcel source) {
        return createModel(source);
    }

    public final Object[] newArray(int size) {
        return createModelArray(size);
    }

    public FetchSponsoredBookmarkGraphQLModels$FetchSponsoredBookmarkQueryModel$BookmarksModel createModel(Parcel source) {
        return new FetchSponsoredBookmarkGraphQLModels$FetchSponsoredBookmarkQueryModel$BookmarksModel(source);
    }

    public FetchSponsoredBookmarkGraphQLModels$FetchSponsoredBookmarkQueryModel$BookmarksModel[] createModelArray(int size) {
        return new FetchSponsoredBookmarkGraphQLModels$FetchSponsoredBookmarkQueryModel$BookmarksModel[size];
    }
}
