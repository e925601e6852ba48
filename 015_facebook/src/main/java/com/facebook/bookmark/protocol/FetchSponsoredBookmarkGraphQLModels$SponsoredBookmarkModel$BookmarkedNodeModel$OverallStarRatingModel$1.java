/*
 * Rebuilds OverallStarRatingModel objects for Android parcelling. createFromParcel forwards to
 * createModel, which runs the model's protected Parcel constructor, and newArray forwards to
 * createModelArray to make a typed array of the requested size.
 */
package com.facebook.bookmark.protocol;

import android.os.Parcel;
import android.os.Parcelable;

final class FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$BookmarkedNodeModel$OverallStarRatingModel$1 implements Parcelable.Creator {
    FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$BookmarkedNodeModel$OverallStarRatingModel$1() {
    }

    /**
     * Returns Object as the raw Creator interface requires; the value is always an
     * OverallStarRatingModel.
     */
    public final Object createFromParcel(Parcel source) {
        return createModel(source);
    }

    public final Object[] newArray(int size) {
        return createModelArray(size);
    }

    public FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$BookmarkedNodeModel$OverallStarRatingModel createModel(Parcel source) {
        return new FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$BookmarkedNodeModel$OverallStarRatingModel(source);
    }

    public FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$BookmarkedNodeModel$OverallStarRatingModel[] createModelArray(int size) {
        return new FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$BookmarkedNodeModel$OverallStarRatingModel[size];
    }
}
