/*
 * Parcelable creator for the image model: Android calls createFromParcel to rebuild one image from
 * a parcel and newArray to size an array for it, and both forward to private static helpers.
 */
package com.facebook.search.protocol;

import android.os.Parcel;
import android.os.Parcelable;

final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityEventFragmentModel$CoverPhotoModel$PhotoModel$ImageModel$1 implements Parcelable.Creator {
    FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityEventFragmentModel$CoverPhotoModel$PhotoModel$ImageModel$1() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return create(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return createArray(i);
    }

    private static FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityEventFragmentModel$CoverPhotoModel$PhotoModel$ImageModel create(Parcel parcel) {
        // Goes through the package-private two-argument constructor, which passes straight on to
        // the private parcel constructor; the zero byte is ignored.
        return new FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityEventFragmentModel$CoverPhotoModel$PhotoModel$ImageModel(parcel, (byte) 0);
    }

    private static FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityEventFragmentModel$CoverPhotoModel$PhotoModel$ImageModel[] createArray(int i) {
        // Every element starts as null until the caller fills it.
        return new FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityEventFragmentModel$CoverPhotoModel$PhotoModel$ImageModel[i];
    }
}
