/*
 * Rebuilds BodyModel objects for Android parcelling. createFromParcel delegates to createModel,
 * which calls the protected Parcel constructor, and newArray delegates to createModelArray.
 */
package com.facebook.bookmark.protocol;

import android.os.Parcel;
import android.os.Parcelable;

final class FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$BodyModel$1 implements Parcelable.Creator {
    FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$BodyModel$1() {
    }

    /**
     * Declared to return Object because the class implements the raw Parcelable.Creator;
     * createModel gives the typed result.
     */
    public final Object createFromParcel(Parcel source) {
        return createModel(source);
    }

    public final Object[] newArray(int size) {
        return createModelArray(size);
    }

    public FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$BodyModel createModel(Parcel source) {
        return new FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$BodyModel(source);
    }

    public FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$BodyModel[] createModelArray(int size) {
        return new FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$BodyModel[size];
    }
}
