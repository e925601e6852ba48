/*
 * Unparcels photo node models for the Parcelable.Creator contract. createFromParcel goes through
 * the package-private constructor, which ignores its byte and reads id and then url. newArray
 * returns a new array of length i with every slot null.
 */
package com.facebook.search.protocol;

import android.os.Parcel;
import android.os.Parcelable;

final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$PostedPhotosModel$NodesModel$1
        implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return fromParcel(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return newModelArray(i);
    }

    private static FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$PostedPhotosModel$NodesModel fromParcel(Parcel parcel) {
        return new FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$PostedPhotosModel$NodesModel(parcel,
                (byte) 0);
    }

    private static FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$PostedPhotosModel$NodesModel[] newModelArray(int i) {
        return new FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$PostedPhotosModel$NodesModel[i];
    }
}
