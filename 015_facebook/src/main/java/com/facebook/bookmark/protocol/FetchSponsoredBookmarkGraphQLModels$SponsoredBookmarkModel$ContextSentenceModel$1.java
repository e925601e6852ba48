/*
 * Acts as ContextSentenceModel's CREATOR. createFromParcel forwards the Parcel to createModel,
 * which calls the model's protected Parcel constructor, and newArray forwards the size to
 * createModelArray for a typed array.
 */
package com.facebook.bookmark.protocol;

import android.os.Parcel;
import android.os.Parcelable;

final class FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$ContextSentenceModel$1 implements Parcelable.Creator {
    FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$ContextSentenceModel$1() {
    }

    public final Object createFromParcel(Parcel source) {
        return createModel(source);
    }

    public final Object[] newArray(int size) {
        return createModelArray(size);
    }

    public FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$ContextSentenceModel createModel(Parcel source) {
        return new FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$ContextSentenceModel(source);
    }

    /**
     * A size of zero returns an empty array. Any other size gives an array whose slots all start
     * null.
     */
    public FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$ContextSentenceModel[] createModelArray(int size) {
        return new FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$ContextSentenceModel[size];
    }
}
