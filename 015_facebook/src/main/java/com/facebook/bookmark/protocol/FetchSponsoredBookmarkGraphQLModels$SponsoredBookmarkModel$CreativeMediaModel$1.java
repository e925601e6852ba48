/*
 * Serves as CreativeMediaModel's CREATOR. createFromParcel passes the Parcel to createModel, which
 * runs the model's protected Parcel constructor, and newArray passes the size to createModelArray.
 */
package com.facebook.bookmark.protocol;

import android.os.Parcel;
import android.os.Parcelable;

final class FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$CreativeMediaModel$1 implements Parcelable.Creator {
    FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$CreativeMediaModel$1() {
    }

    /**
     * Returns Object as the raw Parcelable.Creator requires; createModel supplies the typed
     * CreativeMediaModel.
     */
    public final Object createFromParcel(Parcel source) {
        return createModel(source);
    }

    public final Object[] newArray(int size) {
        return createModelArray(size);
    }

    public FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$CreativeMediaModel createModel(Parcel source) {
        return new FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$CreativeMediaModel(source);
    }

    public FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$CreativeMediaModel[] createModelArray(int size) {
        return new FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$CreativeMediaModel[size];
    }
}
