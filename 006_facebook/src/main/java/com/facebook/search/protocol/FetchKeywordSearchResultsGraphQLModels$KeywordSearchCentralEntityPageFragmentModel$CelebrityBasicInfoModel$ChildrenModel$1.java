/*
 * Parcelable.Creator for ChildrenModel: createFromParcel builds the model through its two-argument
 * (Parcel, byte) constructor, passing 0 as the byte, and newArray returns a ChildrenModel array of
 * length i in which every slot is null.
 */
package com.facebook.search.protocol;

import android.os.Parcel;
import android.os.Parcelable;

final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$ChildrenModel$1 implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$ChildrenModel(parcel, (byte) 0);
    }

    @Override
    public final Object[] newArray(int i) {
        return new FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$ChildrenModel[i];
    }
}
