/*
 * Android Parcelable creator for QueryTitleModel. createFromParcel passes the Parcel to the
 * model's byte-tagged constructor, which reads the single text string. newArray allocates a
 * null-filled array of the requested length for use when Parcel reads arrays.
 */
package com.facebook.search.protocol;

import android.os.Parcel;
import android.os.Parcelable;

final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$SeeMoreQueryModel$QueryTitleModel$1 implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {return fromParcel(parcel);}
  @Override
  public final Object[] newArray(int size) {return newModelArray(size);}

  private static FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$SeeMoreQueryModel$QueryTitleModel fromParcel(Parcel parcel) {return new FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$SeeMoreQueryModel$QueryTitleModel(parcel, (byte) 0);}

  private static FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$SeeMoreQueryModel$QueryTitleModel[] newModelArray(int size) {return new FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$SeeMoreQueryModel$QueryTitleModel[size];}
}
